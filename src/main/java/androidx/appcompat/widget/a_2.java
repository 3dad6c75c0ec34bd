package androidx.appcompat.widget;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The app's repeating timer: {@link #d} runs a task now and then every period, {@link #e} stops
 * it. The thread is a daemon, so a forgotten timer does not keep the process alive.
 */
public class a_2 {
    public final int period;
    public final Timer timer = new Timer(true);

    public a_2(int periodMs) {
        this.period = periodMs;
    }

    /** Schedules the task at a fixed delay of {@code period} ms, the first run at once. */
    public void d(TimerTask task) {
        timer.schedule(task, 0L, period);
    }

    /** Cancels the timer and every task on it. */
    public void e() {
        timer.cancel();
    }
}
