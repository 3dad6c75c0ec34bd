// Stand-in for an R8-merged dynamicanimation class (DurationScaleChangeListener33 / FrameCallbackScheduler) (compile support only).
package app.motion;

public class FrameCallbackScheduler {
    public Object animationHandler;
}
