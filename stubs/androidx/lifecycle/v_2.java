// Stand-in for AndroidX Lifecycle LifecycleOwner (R8 name v_2): something whose registry observers follow.
package androidx.lifecycle;

/**
 * A lifecycle owner: something whose start and stop the observers (f_2) follow. The process owner
 * is i0_2; an activity is one when its base class implements this.
 */
public interface v_2 {
    LifecycleRegistry getLifecycle();
}
