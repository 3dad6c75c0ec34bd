// Stand-in for AndroidX Lifecycle DefaultLifecycleObserver (R8 name f_2): one method per lifecycle event.
package androidx.lifecycle;

/**
 * Each method is one event of the owner; all default to doing nothing, so an
 * observer overrides only the ones it needs.
 * (App sets App.fromBackground in onStop, the process stop; AdManager shows the app-open ad in
 * onStart, the activity start after such a return.)
 */
public interface DefaultLifecycleObserver {
    default void onCreate(LifecycleOwner owner) {
    }

    default void onStart(LifecycleOwner owner) {
    }

    default void onResume(LifecycleOwner owner) {
    }

    default void onPause(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }

    default void onDestroy(LifecycleOwner owner) {
    }
}
