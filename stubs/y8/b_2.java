// Stand-in for OkHttp's task-runner logging helpers (TaskLogger log / formatDuration): just the members this app calls.
package y8;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class b_2 {
    private b_2() {
    }

    /** Logs "queue message: task" at FINE on the task runner's logger (gf.c_2). */
    public static void a(Object task, Object queue, String message) {
        Logger.getLogger("gf.c_2").log(Level.FINE, queue + " " + String.format("%-22s", message) + ": " + task);
    }

    /** A duration in nanoseconds, rounded to s, ms or µs and padded to six characters. */
    public static String n(long ns) {
        String s;
        if (ns <= -999_500_000L) {
            s = (ns - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (ns <= -999_500L) {
            s = (ns - 500_000L) / 1_000_000L + " ms";
        } else if (ns <= 0L) {
            s = (ns - 500L) / 1_000L + " \u00b5s";
        } else if (ns < 999_500L) {
            s = (ns + 500L) / 1_000L + " \u00b5s";
        } else if (ns < 999_500_000L) {
            s = (ns + 500_000L) / 1_000_000L + " ms";
        } else {
            s = (ns + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format("%6s", s);
    }
}
