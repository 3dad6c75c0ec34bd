// Stand-in for AndroidX Lifecycle LifecycleRegistry: one owner's state, told to its observers (DefaultLifecycleObserver) step by step.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * An observer added late is first brought up to the current state (added while the owner is
 * started, it receives a and then o). An activity's registry ({@link #forActivity(Activity)})
 * follows that activity; the process registry is driven by ProcessLifecycleOwner.
 */
public class LifecycleRegistry {
    public static final int DESTROYED = -1;
    public static final int INITIALIZED = 0;
    public static final int CREATED = 1;
    public static final int STARTED = 2;
    public static final int RESUMED = 3;

    private static final class Entry {
        final DefaultLifecycleObserver observer;
        int state = INITIALIZED;

        Entry(DefaultLifecycleObserver observer) {
            this.observer = observer;
        }
    }

    private final Object owner;
    private final ArrayList<Entry> entries = new ArrayList<>();
    private int state = INITIALIZED;

    public LifecycleRegistry(Object owner) {
        this.owner = owner;
    }

    /** Made with the activity (a field of the activity base), so the created event is not missed. */
    public static LifecycleRegistry forActivity(Activity activity) {
        LifecycleRegistry registry = new LifecycleRegistry(activity);
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(registry.new ActivityTracker(activity));
        }
        return registry;
    }

    public int getCurrentState() {
        return state;
    }

    public void addObserver(DefaultLifecycleObserver observer) {
        for (Entry entry : entries) {
            if (entry.observer == observer) {
                return;
            }
        }
        Entry entry = new Entry(observer);
        entries.add(entry);
        sync(entry);
    }

    /** Forgets every observer and returns to INITIALIZED without telling anyone. */
    void reset() {
        entries.clear();
        state = INITIALIZED;
    }

    /** Moves to the given state, telling every observer of each step on the way. */
    public void moveTo(int target) {
        if (state == target || state == DESTROYED) {
            return;
        }
        state = target;
        // A copy, so observers may add observers while being told.
        for (Entry entry : new ArrayList<>(entries)) {
            sync(entry);
        }
    }

    private void sync(Entry entry) {
        LifecycleOwner lifecycleOwner = owner instanceof LifecycleOwner ? (LifecycleOwner) owner : null;
        while (entry.state != state) {
            if (entry.state < state) {
                entry.state++;
                if (entry.state == CREATED) {
                    entry.observer.onCreate(lifecycleOwner);
                } else if (entry.state == STARTED) {
                    entry.observer.onStart(lifecycleOwner);
                } else {
                    entry.observer.onResume(lifecycleOwner);
                }
            } else if (entry.state == RESUMED) {
                entry.state = STARTED;
                entry.observer.onPause(lifecycleOwner);
            } else if (entry.state == STARTED) {
                entry.state = CREATED;
                entry.observer.onStop(lifecycleOwner);
            } else {
                // Destroyed from CREATED is told; from INITIALIZED there was nothing to tell.
                if (entry.state == CREATED) {
                    entry.observer.onDestroy(lifecycleOwner);
                }
                entry.state = DESTROYED;
            }
        }
    }

    /** Moves the registry with the one activity it belongs to. */
    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;

        ActivityTracker(Activity activity) {
            this.activity = activity;
        }

        private void follow(Activity a, int target) {
            if (a == activity) {
                moveTo(target);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            follow(a, CREATED);
        }

        @Override
        public void onActivityStarted(Activity a) {
            follow(a, STARTED);
        }

        @Override
        public void onActivityResumed(Activity a) {
            follow(a, RESUMED);
        }

        @Override
        public void onActivityPaused(Activity a) {
            follow(a, STARTED);
        }

        @Override
        public void onActivityStopped(Activity a) {
            follow(a, CREATED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            follow(a, DESTROYED);
            if (a == activity) {
                activity.unregisterActivityLifecycleCallbacks(this);
            }
        }
    }
}
