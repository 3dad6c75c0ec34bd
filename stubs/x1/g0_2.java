// Stand-in for media3 MediaClock (compile only; TrafficMeter's clock form is not started by the app).
package x1;

import o1.b0_2;

public interface g0_2 {
    void b(b0_2 parameters);

    long c();

    b0_2 getPlaybackParameters();
}
