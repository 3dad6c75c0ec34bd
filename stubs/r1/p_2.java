// Stand-in for media3 Clock (compile only; the clock form of TrafficMeter is not started by the app).
package r1;

public interface p_2 {
}
