// Stand-in for an R8-merged dynamicanimation class (DurationScaleChangeListener33 / FrameCallbackScheduler) (compile support only).
package app.telephony;

public class TelephonyInfo {
    public Object animationHandler;
}
