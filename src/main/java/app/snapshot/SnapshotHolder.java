package app.snapshot;

import android.content.Context;

import app.handlers.MainActivityResultListener;
import app.monitor.RepeatingTimer;
import app.monitor.StatsTask;
import readers.ProcFileReader;

/**
 * State of the RAM / disk / load / CPU sampler (StatsTask kind 0): the result listener, the
 * ActivityManager, the three /proc readers, the last good CPU sample and the timer.
 */
public class SnapshotHolder {
    public final Object listener;
    public final Object am;
    public final Object diskReader = new ProcFileReader("/proc/diskstats");
    public final Object loadReader = new ProcFileReader("/proc/loadavg");
    public final Object cpuReader = new ProcFileReader("/proc/stat");
    /** The last CpuInfo read, or null before the first one. */
    public Object previousCpu;
    /** The running RepeatingTimer, or null before start. */
    public Object timer;
    public boolean stopped;

    public SnapshotHolder(MainActivityResultListener listener) {
        this.listener = listener;
        this.am = listener.activity.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** Replaces any running timer with one that samples every {@code periodMs}. */
    public void start(int periodMs) {
        stopped = false;
        RepeatingTimer previousTimer = (RepeatingTimer) timer;
        if (previousTimer != null) {
            previousTimer.cancel();
        }
        RepeatingTimer newTimer = new RepeatingTimer(periodMs);
        timer = newTimer;
        newTimer.start(new StatsTask(this, 0));
    }
}
