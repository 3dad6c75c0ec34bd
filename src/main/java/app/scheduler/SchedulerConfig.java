package app.scheduler;

import java.util.HashMap;

/**
 * Per-priority delay settings with a clock, used to compute how long to wait
 * before the next attempt.
 */
public final class SchedulerConfig {
    public final u6.a_2 clock;

    public final HashMap values;

    public SchedulerConfig(u6.a_2 clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Grows the base delay of the priority by a factor of 3 per attempt, not below the
     * time left until {@code minTimestamp} and not above the priority's maximum.
     */
    public final long computeDelay(i6.c_2 priority, long minTimestamp, int attempt) {
        // Time left until minTimestamp; when that time has passed this is negative and the growth
        // term wins.
        long d = minTimestamp - this.clock.d();
        // Every priority passed in needs an entry in values, or config is null.
        r6.b_2 config = (r6.b_2) this.values.get(priority);
        long delta = config.a;
        // A base of at least 2 keeps the log divisor above zero for attempt 2 and later.
        long apt = delta > 1 ? delta : 2L;
        // At attempt 1 the log is of 0, which gives -0.0, so the factor is 1. Example: delta 1000
        // at attempt 3 gives log(10000) / log(2000) ≈ 1.21.
        double min = Math.max(1.0d, Math.log(10000.0d) / Math.log(apt * (attempt - 1)));

        // Continuing the example: 9 * 1000 * 1.21 ≈ 10905.
        double pow = Math.pow(3.0d, attempt - 1) * delta * min;
        // config.b caps the result even when the time left is longer.
        long min2 = Math.min(Math.max((long) pow, d), config.b);
        return min2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SchedulerConfig) {
                SchedulerConfig ad = (SchedulerConfig) obj;
                if (this.clock.equals(ad.clock) && this.values.equals(ad.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + String.valueOf(this.clock) + ", values=" + String.valueOf(this.values) + "}";
    }
}
