package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.g_2;
import androidx.appcompat.app.l_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Merged helper with two instance forms and the thread helpers:
 * <ul>
 *   <li>{@code new DialogsAndThreads(int)}: an executor holder; {@link #d} holds the ExecutorService.</li>
 *   <li>{@code new DialogsAndThreads(Context)}: an alert dialog builder; {@link #d} holds its {@link g_2}
 *   parameters, {@link #setPositiveButton} sets the positive button and {@link #create} builds the dialog.</li>
 *   <li>static {@link #runOnUi} (UI thread), {@link #runInBackground} (background), {@link #runDelayed} (main looper, delayed).</li>
 * </ul>
 */
public final class DialogsAndThreads {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-background");
        t.setDaemon(true);
        return t;
    });

    /** The ExecutorService (executor form) or the g_2 dialog parameters (dialog form). */
    public Object d;

    /** Executor form: one worker thread, so submitted jobs run in order. */
    public DialogsAndThreads(int kind) {
        this.d = newExecutor();
    }

    /** Dialog form for the given activity. */
    public DialogsAndThreads(Context context) {
        this.d = new g_2(context);
    }

    private static ExecutorService newExecutor() {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "app-executor");
            t.setDaemon(true);
            return t;
        });
    }

    // ---- executor form ----

    /** Runs the task on the executor (ignored once the executor is gone). */
    public void execute(Runnable task) {
        Object executor = this.d;
        if (executor instanceof ExecutorService && !((ExecutorService) executor).isShutdown()) {
            ((ExecutorService) executor).execute(task);
        }
    }

    /** Runs the task, creating a new executor first when there is none or it was shut down. */
    public void executeRestarting(Runnable task) {
        Object executor = this.d;
        if (!(executor instanceof ExecutorService) || ((ExecutorService) executor).isShutdown()) {
            this.d = newExecutor();
        }
        ((ExecutorService) this.d).execute(task);
    }

    // ---- dialog form ----

    /** Sets the positive button. */
    public DialogsAndThreads setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        g_2 params = (g_2) this.d;
        params.g = text;
        params.h = listener;
        return this;
    }

    /** Builds the dialog from the parameters (shown by the caller). */
    public l_2 create() {
        g_2 params = (g_2) this.d;
        AlertDialog.Builder builder = new AlertDialog.Builder(params.a);
        if (params.d != null) {
            builder.setTitle(params.d);
        }
        if (params.f != null) {
            builder.setMessage(params.f);
        }
        if (params.n != null) {
            builder.setItems(params.n, params.p);
        }
        if (params.q != null) {
            builder.setView(params.q);
        }
        if (params.g != null) {
            builder.setPositiveButton(params.g, params.h);
        }
        if (params.j != null) {
            builder.setNegativeButton(params.j, params.k);
        }
        if (params.i != null) {
            builder.setNeutralButton(params.i, null);
        }
        builder.setCancelable(params.l);
        return new l_2(builder.create());
    }

    // ---- threads ----

    /** Runs the task on the activity's UI thread. */
    public static void runOnUi(Activity activity, Runnable task) {
        activity.runOnUiThread(task);
    }

    /** Runs the task on a background thread. */
    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** Runs the task on the main looper after the delay in milliseconds. */
    public static void runDelayed(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
