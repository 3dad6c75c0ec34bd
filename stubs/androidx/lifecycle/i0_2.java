// Stand-in for AndroidX Lifecycle ProcessLifecycleOwner (R8 name i0_2): started while any activity is started.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The process lifecycle owner: the whole app is started while any of its activities is started,
 * and stopped (h) when the last one stops, which is how App learns that the app went to the
 * background. It follows the activities through Application.ActivityLifecycleCallbacks, registered
 * when the application starts ({@link #init(Context)}, called by AutodafeApp.onCreate). A stop
 * caused only by a configuration change (the activity being recreated) is not a trip to the
 * background and is not reported.
 */
public final class i0_2 implements v_2 {
    public static final i0_2 j = new i0_2();

    public final LifecycleRegistry g = new LifecycleRegistry(this);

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
            if (startedCount == 1 && g.getCurrentState() < LifecycleRegistry.STARTED) {
                g.moveTo(LifecycleRegistry.STARTED);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedCount++;
            if (resumedCount == 1) {
                g.moveTo(LifecycleRegistry.RESUMED);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumedCount > 0) {
                resumedCount--;
            }
            if (resumedCount == 0 && !activity.isChangingConfigurations()
                    && g.getCurrentState() == LifecycleRegistry.RESUMED) {
                g.moveTo(LifecycleRegistry.STARTED);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0) {
                startedCount--;
            }
            if (startedCount == 0 && !activity.isChangingConfigurations()) {
                if (g.getCurrentState() == LifecycleRegistry.RESUMED) {
                    g.moveTo(LifecycleRegistry.STARTED);
                }
                g.moveTo(LifecycleRegistry.CREATED);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private i0_2() {
    }

    /**
     * Starts following the activities of the application the context belongs to. A different
     * application than before (a new process, or a new test) starts afresh: the old observers are
     * dropped and the process is CREATED again.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            j.attach((Application) appContext);
        } else if (context instanceof Application) {
            j.attach((Application) context);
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
        g.reset();
        g.moveTo(LifecycleRegistry.CREATED);
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return g;
    }
}
