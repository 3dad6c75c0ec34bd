/*
 * Stores each new ValueAnimator duration scale into durationScale of the AnimationHandler that the
 * host scheduler holds.
 */
package app.motion;

import android.animation.ValueAnimator;


public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {

    public final FrameCallbackScheduler host;

    public DurationScaleListener(FrameCallbackScheduler host) {
        this.host = host;
    }

    @Override
    public final void onChanged(float scale) {
        ((AnimationHandler)host.animationHandler).durationScale = scale;
    }
}
