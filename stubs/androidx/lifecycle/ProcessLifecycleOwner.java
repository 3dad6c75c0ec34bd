// Stand-in for AndroidX Lifecycle ProcessLifecycleOwner (R8 name i0_2): started while any activity is started.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The process lifecycle owner: the whole app is started while any of its activities is started,
 * and stopped when the last one stops, which is how App learns that the app went to the
 * background. It follows the activities through Application.ActivityLifecycleCallbacks, registered
 * when the application starts ({@link #init(Context)}, called by AutodafeApp.onCreate). A stop
 * caused only by a configuration change (the activity being recreated) is not a trip to the
 * background and is not reported.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

    private Application application;
    private int startedCount;
    private int resumedCount;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1 && mRegistry.getCurrentState() < LifecycleRegistry.STARTED) {
                mRegistry.moveTo(LifecycleRegistry.STARTED);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedCount++;
            if (resumedCount == 1) {
                mRegistry.moveTo(LifecycleRegistry.RESUMED);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumedCount > 0) {
                resumedCount--;
            }
            if (resumedCount == 0 && !activity.isChangingConfigurations()
                    && mRegistry.getCurrentState() == LifecycleRegistry.RESUMED) {
                mRegistry.moveTo(LifecycleRegistry.STARTED);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0) {
                startedCount--;
            }
            if (startedCount == 0 && !activity.isChangingConfigurations()) {
                if (mRegistry.getCurrentState() == LifecycleRegistry.RESUMED) {
                    mRegistry.moveTo(LifecycleRegistry.STARTED);
                }
                mRegistry.moveTo(LifecycleRegistry.CREATED);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private ProcessLifecycleOwner() {
    }

    /**
     * Starts following the activities of the application the context belongs to. A different
     * application than before (a new process, or a new test) starts afresh: the old observers are
     * dropped and the process is CREATED again.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            sInstance.attach((Application) appContext);
        } else if (context instanceof Application) {
            sInstance.attach((Application) context);
        }
    }

    private void attach(Application app) {
        if (app == null || app == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        application = app;
        startedCount = 0;
        resumedCount = 0;
        mRegistry.reset();
        mRegistry.moveTo(LifecycleRegistry.CREATED);
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return mRegistry;
    }
}
