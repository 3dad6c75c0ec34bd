package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Holds the state of one lifecycle owner and tells its observers (f_2) of every change, in order.
 * An observer added late is first brought up to the current state, as the library does (an
 * observer added while the owner is started receives a and then o).
 * An activity's registry, made with {@link #forActivity(Activity)}, follows that activity through
 * its lifecycle callbacks; the process registry is driven by i0_2.
 */
public class LifecycleRegistry {
    public static final int DESTROYED = -1;
    public static final int INITIALIZED = 0;
    public static final int CREATED = 1;
    public static final int STARTED = 2;
    public static final int RESUMED = 3;

    private static final class Entry {
        final f_2 observer;
        int state = INITIALIZED;
        boolean removed;

        Entry(f_2 observer) {
            this.observer = observer;
        }
    }

    private final Object owner;
    private final ArrayList<Entry> entries = new ArrayList<>();
    private int state = INITIALIZED;

    public LifecycleRegistry(Object owner) {
        this.owner = owner;
    }

    /**
     * A registry that follows the given activity. Make it when the activity is constructed (a
     * field of the activity base), so the created event is not missed. Needs the activity's own
     * lifecycle callbacks (API 29 and later).
     */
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

    public void addObserver(f_2 observer) {
        if (observer == null) {
            return;
        }
        for (Entry entry : entries) {
            if (entry.observer == observer) {
                return;
            }
        }
        Entry entry = new Entry(observer);
        entries.add(entry);
        sync(entry);
    }

    public void removeObserver(f_2 observer) {
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            if (entry.observer == observer) {
                entry.removed = true;
                entries.remove(i);
                return;
            }
        }
    }

    /** Forgets every observer and returns to INITIALIZED without telling anyone. */
    void reset() {
        for (Entry entry : entries) {
            entry.removed = true;
        }
        entries.clear();
        state = INITIALIZED;
    }

    /** Moves to the given state, telling every observer of each step on the way. */
    public void moveTo(int target) {
        if (state == target || state == DESTROYED) {
            return;
        }
        state = target;
        // A copy, so observers may add or remove observers while being told.
        for (Entry entry : new ArrayList<>(entries)) {
            sync(entry);
        }
    }

    private void sync(Entry entry) {
        v_2 lifecycleOwner = owner instanceof v_2 ? (v_2) owner : null;
        while (!entry.removed && entry.state != state) {
            if (entry.state < state) {
                entry.state++;
                switch (entry.state) {
                    case CREATED:
                        entry.observer.a(lifecycleOwner);
                        break;
                    case STARTED:
                        entry.observer.o(lifecycleOwner);
                        break;
                    default:
                        entry.observer.c(lifecycleOwner);
                        break;
                }
            } else {
                switch (entry.state) {
                    case RESUMED:
                        entry.state = STARTED;
                        entry.observer.g(lifecycleOwner);
                        break;
                    case STARTED:
                        entry.state = CREATED;
                        entry.observer.h(lifecycleOwner);
                        break;
                    case CREATED:
                        entry.state = DESTROYED;
                        entry.observer.j(lifecycleOwner);
                        break;
                    default:
                        // Never created, so nothing to tell.
                        entry.state = DESTROYED;
                        break;
                }
            }
        }
    }

    /** Moves the registry with the one activity it belongs to. */
    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;

        ActivityTracker(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            if (a == activity) {
                moveTo(CREATED);
            }
        }

        @Override
        public void onActivityStarted(Activity a) {
            if (a == activity) {
                moveTo(STARTED);
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity) {
                moveTo(RESUMED);
            }
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity) {
                moveTo(STARTED);
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
            if (a == activity) {
                moveTo(CREATED);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                moveTo(DESTROYED);
                if (Build.VERSION.SDK_INT >= 29) {
                    activity.unregisterActivityLifecycleCallbacks(this);
                }
            }
        }
    }
}
