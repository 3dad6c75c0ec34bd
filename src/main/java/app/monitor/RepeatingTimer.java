package app.monitor;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The app's repeating timer: {@link #start} runs a task now and then every period, {@link #cancel} stops
 * it. The thread is a daemon, so a forgotten timer does not keep the process alive.
 */
public class RepeatingTimer {
    public final int period;
    public final Timer timer = new Timer(true);

    public RepeatingTimer(int periodMs) {
        this.period = periodMs;
    }

    /** Schedules the task at a fixed delay of {@code period} ms, the first run at once. */
    public void start(TimerTask task) {
        timer.schedule(task, 0L, period);
    }

    /** Cancels the timer and every task on it. */
    public void cancel() {
        timer.cancel();
    }
}
