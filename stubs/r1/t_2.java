// Stand-in for media3 Util (compile only): msToUs.
package r1;

public final class t_2 {
    private t_2() {
    }

    public static long D(long timeMs) {
        return timeMs * 1000;
    }
}
