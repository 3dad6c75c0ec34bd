/*
 * Per-scheduler animation state: a callback map and a callback list, a pause flag, the current
 * duration scale and the scheduler that owns the handler.
 */
package app.motion;

import androidx.emoji2.text.t_2;

import java.util.ArrayList;

import app.collection.SimpleMap;

import app.bridge.ListenerHub;

public final class AnimationHandler {

    /**
     * Static and thread-local, so each thread can keep its own handler slot shared across
     * instances.
     */
    public static final ThreadLocal handlerHolder = new ThreadLocal();
    public final SimpleMap callbacks = new SimpleMap(0);
    public final ArrayList frameCallbacks = new ArrayList();
    public final ListenerHub commitCallback = new ListenerHub(this, 10);
    public final t_2 postFrameCallback = new t_2(this, 19);
    public boolean paused = false;
    public FrameCallbackScheduler provider;
    public final FrameCallbackScheduler owner;
    /**
     * Starts at 1.0, meaning unscaled durations; DurationScaleListener overwrites it.
     */
    public float durationScale = 1.0F;

    public AnimationHandler(FrameCallbackScheduler owner) {
        this.owner = owner;
    }
}
