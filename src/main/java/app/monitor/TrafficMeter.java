package app.monitor;

import android.net.TrafficStats;
import android.os.SystemClock;

import o1.b0_2;

import r1.p_2;
import r1.t_2;

import app.handlers.MainActivityHolder;

import x1.g0_2;

/**
 * Either samples the network byte counters on a timer and reports the deltas to a
 * {@link MainActivityHolder}, or, when built with a clock, serves as a media clock
 * that advances from a base position while started.
 */
public final class TrafficMeter implements g0_2 {
    public final Object clock;
    /**
     * In meter form rxBytes and txBytes are the last byte counters and playbackParameters holds
     * the timer. In clock form txBytes is the base position and rxBytes is the elapsedRealtime
     * when counting began.
     */
    public long rxBytes;

    public long txBytes;
    public Object playbackParameters;
    public boolean tracking;

    public TrafficMeter(p_2 clock) {
        this.clock = clock;
        this.playbackParameters = b0_2.d;
    }

    public TrafficMeter(MainActivityHolder clock) {
        this.clock = clock;
    }

    @Override
    public void b(b0_2 param) {
        // Folds the time elapsed at the old speed into the base before the speed changes, so the
        // position doesn't jump.
        if (this.tracking) {
            setPosition(c());
        }
        this.playbackParameters = param;
    }

    @Override
    public long c() {
        long position = this.txBytes;
        if (!this.tracking) {
            return position;
        }
        ((p_2) this.clock).getClass();

        // Milliseconds since start() or the last setPosition().
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.rxBytes;
        b0_2 params = (b0_2) this.playbackParameters;
        return position + (params.a == 1.0f ? t_2.D(elapsedRealtime) : elapsedRealtime * params.c);
    }

    @Override
    public b0_2 getPlaybackParameters() {
        return (b0_2) this.playbackParameters;
    }

    /**
     * Takes the current counters as baseline and replaces any running timer with one
     * that samples at the given period.
     */
    public void restart(int i) {
        // The old timer is stopped before the baseline is taken, so it can't overwrite the new
        // counters.
        this.tracking = false;
        RepeatingTimer previousTimer = (RepeatingTimer) this.playbackParameters;
        if (previousTimer != null) {
            previousTimer.cancel();
        }
        // A nonzero baseline lets the first tick report a delta since this restart.
        this.txBytes = TrafficStats.getTotalTxBytes();
        this.rxBytes = TrafficStats.getTotalRxBytes();
        RepeatingTimer timer = new RepeatingTimer(i);
        this.playbackParameters = timer;
        timer.start(new StatsTask(this, 2));
    }

    public void setPosition(long position) {
        this.txBytes = position;
        if (this.tracking) {
            ((p_2) this.clock).getClass();
            // While running, the elapsed time restarts from now so it isn't counted twice.
            this.rxBytes = SystemClock.elapsedRealtime();
        }
    }

    public void start() {
        // Starting twice keeps the original reference time.
        if (this.tracking) {
            return;
        }
        ((p_2) this.clock).getClass();
        this.rxBytes = SystemClock.elapsedRealtime();
        this.tracking = true;
    }
}
