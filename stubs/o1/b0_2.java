// Stand-in for media3 PlaybackParameters (compile only; the clock form of TrafficMeter is not started by the app).
package o1;

public class b0_2 {
    /** DEFAULT: normal speed. */
    public static final b0_2 d = new b0_2(1.0f);
    /** Speed. */
    public final float a;
    /** Scaled microseconds per millisecond. */
    public final long c;

    public b0_2(float speed) {
        this.a = speed;
        this.c = Math.round(speed * 1000.0);
    }
}
