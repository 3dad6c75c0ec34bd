// Stand-in for AndroidX Lifecycle DefaultLifecycleObserver (R8 name f_2): one method per lifecycle event.
package androidx.lifecycle;

/**
 * Each method is one event of the owner; all default to doing nothing, so an
 * observer overrides only the ones it needs:
 * a = created, o = started, c = resumed, g = paused, h = stopped, j = destroyed.
 * (App sets App.fromBackground in h, the process stop; AdManager shows the app-open ad in o, the
 * activity start after such a return.)
 */
public interface f_2 {
    default void a(v_2 owner) {
    }

    default void o(v_2 owner) {
    }

    default void c(v_2 owner) {
    }

    default void g(v_2 owner) {
    }

    default void h(v_2 owner) {
    }

    default void j(v_2 owner) {
    }
}
