package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Merged helper with two instance forms and the thread helpers:
 * <ul>
 *   <li>{@code new DialogsAndThreads(int)}: an executor holder; {@link #contents} holds the ExecutorService.</li>
 *   <li>{@code new DialogsAndThreads(Context)}: an alert dialog builder; {@link #contents} holds its {@link AlertController.AlertParams}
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

    /** The ExecutorService (executor form) or the AlertController.AlertParams dialog parameters (dialog form). */
    public Object contents;

    /** Executor form: one worker thread, so submitted jobs run in order. */
    public DialogsAndThreads(int kind) {
        this.contents = newExecutor();
    }

    /** Dialog form for the given activity. */
    public DialogsAndThreads(Context context) {
        this.contents = new AlertController.AlertParams(context);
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
        Object executor = this.contents;
        if (executor instanceof ExecutorService && !((ExecutorService) executor).isShutdown()) {
            ((ExecutorService) executor).execute(task);
        }
    }

    /** Runs the task, creating a new executor first when there is none or it was shut down. */
    public void executeRestarting(Runnable task) {
        Object executor = this.contents;
        if (!(executor instanceof ExecutorService) || ((ExecutorService) executor).isShutdown()) {
            this.contents = newExecutor();
        }
        ((ExecutorService) this.contents).execute(task);
    }

    // ---- dialog form ----

    /** Sets the positive button. */
    public DialogsAndThreads setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertController.AlertParams params = (AlertController.AlertParams) this.contents;
        params.mPositiveButtonText = text;
        params.mPositiveButtonListener = listener;
        return this;
    }

    /** Builds the dialog from the parameters (shown by the caller). */
    public AlertDialog create() {
        AlertController.AlertParams params = (AlertController.AlertParams) this.contents;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(params.mContext);
        if (params.mTitle != null) {
            builder.setTitle(params.mTitle);
        }
        if (params.mMessage != null) {
            builder.setMessage(params.mMessage);
        }
        if (params.mItems != null) {
            builder.setItems(params.mItems, params.mOnClickListener);
        }
        if (params.mView != null) {
            builder.setView(params.mView);
        }
        if (params.mPositiveButtonText != null) {
            builder.setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener);
        }
        if (params.mNegativeButtonText != null) {
            builder.setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener);
        }
        if (params.mNeutralButtonText != null) {
            builder.setNeutralButton(params.mNeutralButtonText, null);
        }
        builder.setCancelable(params.mCancelable);
        return new AlertDialog(builder.create());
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
