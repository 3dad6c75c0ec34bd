// Stand-in for AndroidX Lifecycle LifecycleOwner (R8 name v_2): something whose registry observers follow.
package androidx.lifecycle;

/**
 * A lifecycle owner: something whose start and stop the observers (DefaultLifecycleObserver) follow. The process owner
 * is ProcessLifecycleOwner; an activity is one when its base class implements this.
 */
public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
