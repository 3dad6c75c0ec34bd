package app.monitor;

import android.content.Context;
import android.os.Handler;

import app.handlers.MainActivityRefresher;
import app.handlers.MainActivityUpdateTask;
import app.util.DialogsAndThreads;

import x1.u_2;

/**
 * Either holds a broadcast receiver that can be unregistered, or drives the periodic
 * app list refresh for the main activity; {@code receiver} then holds the timer.
 */
public final class ReceiverRegistry {
    public final Object context;
    public Object receiver;
    public boolean registered;

    /**
     * Receiver form: only the application context is kept, so no activity is held.
     */
    public ReceiverRegistry(Context context, Handler victimWm, u_2 currentWm) {
        this.context = context.getApplicationContext();
        this.receiver = new x1.a_2(this, victimWm, currentWm);
    }

    public ReceiverRegistry(MainActivityRefresher updater) {
        this.context = updater;
    }

/**
 * Unregisters only while registered and then clears the flag, so a repeated call does nothing.
 */
public void unregister() {
        x1.a_2 receiver = (x1.a_2) this.receiver;
        Context context = (Context) this.context;
        if (this.registered) {
            context.unregisterReceiver(receiver);
            this.registered = false;
        }
    }

    /**
     * Posts an immediate update to the activity, then replaces any running timer
     * with one that runs the app list task at the given period.
     */
    public void schedule(int period) {
        this.registered = false;
        MainActivityRefresher updater = (MainActivityRefresher) this.context;
        DialogsAndThreads.runOnUi(updater.activity, new MainActivityUpdateTask(updater, 0));
        RepeatingTimer previousTimer = (RepeatingTimer) this.receiver;
        // The old timer is stopped first, so only one app list timer runs.
        if (previousTimer != null) {
            previousTimer.cancel();
        }
        // Each tick runs StatsTask kind 1, which reads this registry's context as the refresher.
        RepeatingTimer timer = new RepeatingTimer(period);
        this.receiver = timer;
        timer.start(new StatsTask(this, 1));
    }
}
