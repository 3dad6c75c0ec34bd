/*
 * Packs many small deferred actions into one Runnable whose integer kind selects, in run, what to
 * do with the two operands first and second. Each constructor fixes the kind and where its
 * operands go, and the four-argument overload with a boolean takes second before first. Some kinds
 * chain. Kind 19 scans /proc and posts a kind 18 task carrying itself, which then reads this
 * runnable's first as its adapter. Kind 9 drains a serial executor through drainQueue, kind 2
 * reposts itself each frame, and kind 14 redispatches itself after a batch of tasks.
 */
package app.tasks;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.x0;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.l1_2;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.k_2;
import androidx.work.m_2;

import com.belromex.activity.R;
import com.belromex.activity.ui.MainActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.jjoe64.graphview.GraphView;

import adapters.TaskListAdapter;
import app.bridge.ListenerHub;
import app.bridge.TaskTracker;
import app.handlers.MainActivityRefresher;
import app.monitor.StatsTask;
import app.sysinfo.AppDetail;
import app.sysinfo.BatteryInfo;
import constraints.ConstraintController;
import contexts.EmptyContext;
import coroutines.Dispatcher;
import coroutines.ExceptionHandling;
import coroutines.ExecutorDispatcher;
import coroutines.ResumableContinuation;
import dispatchers.HandlerDispatcher;
import drag.DragHelper;
import errors.ErrorMessageTask;
import executors.SerialExecutor;
import fonts.FontCallback;
import functions.ValueConsumer;
import futures.FutureResults;
import graph.DataPoint;
import info.ValueHolder;
import limits.LimitedDispatcher;
import model.WorkEntry;
import readers.ProcFileReader;
import recreate.ActivityRecreator;
import recreate.RecreationCallbacks;
import results.SettableResult;
import scheduling.ConstraintsUpdater;
import text.StringBuilders;
import trackers.StateTracker;
import web.WebPage;
import work.WorkRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

/**
 * kind picks the branch of run and toString, and every branch casts first and second to the types
 * it expects, so a kind paired with the wrong operands fails with ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * first is not final because kinds 9 and 14 overwrite it with the task currently being run,
     * and the kind 9 toString reads it to report that task.
     */
    public Object first;
    public final Object second;
    /** Kind 2: the view was released past the threshold, so it is dismissed once settled. */
    public boolean dismiss;

    /**
     * Stores the operands in argument order; the boolean overload further down takes them the
     * other way round.
     */
    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Runs queued tasks of the serial executor until its queue is empty. */
    public void drainQueue() {
        // markedRunning makes the bookkeeping happen once per drain: the first pass under the lock
        // counts the run and sets state 4, and later passes only poll.
        boolean markedRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SerialExecutor) second).queue) {
                    if (!markedRunning) {
                        SerialExecutor executor = (SerialExecutor) second;
                        // State 4, which toString prints as RUNNING, means a drain is already
                        // under way, so this call returns without touching the queue.
                        if (executor.state == 4) {
                            return;
                        }
                        executor.workerRunCount += 1L;
                        executor.state = 4;
                        markedRunning = true;
                    }
                    // The empty poll and the reset to state 1 (IDLE) happen in one step under the
                    // queue lock, so the state and an empty queue change together.
                    if ((first = (Runnable) ((SerialExecutor) second).queue.poll()) == null) {
                        ((SerialExecutor) second).state = 1;
                        return;
                    }
                }
                // Clears and remembers the interrupt flag before each task so one task's interrupt
                // does not carry into the next; the outer finally restores it once at the end.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) first).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop goes on with the
                    // next; an Error escapes to run's kind 9 branch.
                    SerialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + first, e);
                } finally {
                    // Cleared so toString falls back to the state string between tasks.
                    first = null;
                }
            }
        } finally {
            // restore the interrupt flag swallowed while running tasks
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // index is a counter used only by kinds 3 and 14.
        int index = 0;
        switch (kind) {
            case 0: {
                // Kind 0 reports the outcome of the future in first to the callback in second.
                ResultCallback callback = (ResultCallback) second;
                ResultFuture future = (ResultFuture) first;
                Object value;
                try {
                    value = FutureResults.getDone(future);
                } catch (ExecutionException e) {
                    // An ExecutionException is unwrapped so the callback receives the task's own
                    // exception, while any other throwable is passed on as it is.
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable e) {
                    callback.onFailure(e);
                    return;
                }
                // Called outside the try, so an exception thrown by onSuccess itself is not turned
                // into an onFailure call.
                callback.onSuccess(value);
                return;
            }
            case 1: {
                l1_2 pending = (l1_2) second;
                AsyncListDiffer differ = (AsyncListDiffer) pending.g;
                // only apply the result of the latest scheduled diff
                if (differ.mMaxScheduledGeneration == pending.c) {
                    List newList = pending.e;
                    DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) first;
                    Runnable commitCallback = (Runnable) pending.f;
                    List previousList = differ.mReadOnlyList;
                    // Both lists are replaced before diffResult.dispatchUpdatesTo dispatches updates; the old list
                    // is handed on with the commit callback.
                    differ.mList = newList;
                    // mReadOnlyList is an unmodifiable view of newList, so it shows the same
                    // elements but rejects writes made through it.
                    differ.mReadOnlyList = Collections.unmodifiableList(newList);
                    diffResult.dispatchUpdatesTo(differ.mUpdateCallback);
                    differ.onCurrentListChanged(previousList, commitCallback);
                }
                return;
            }
            case 2: {
                DragHelper dragHelper = ((SwipeDismissBehavior) second).a;
                // Reposts itself each frame while the drag helper keeps settling; once settling
                // ends or no helper exists, a dismissed view is handed to the dismiss listener.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((View) first).postOnAnimation(this);
                } else if (dismiss && ((SwipeDismissBehavior) second).listener != null) {
                    ((SwipeDismissBehavior) second).listener.onDismiss((View) first);
                }
                return;
            }
            case 3: {
                // Kind 3 pushes the tracker's current state into every controller in first; an
                // empty list does nothing.
                ArrayList controllers = (ArrayList) first;
                int size = controllers.size();
                while (index < size) {
                    Object item = controllers.get(index);
                    index++;
                    ConstraintController controller = (ConstraintController) item;
                    // currentValue is stored before updateCallback runs, so each controller keeps
                    // the same value that it passes on.
                    Object value = controller.currentValue = ((StateTracker) second).currentState;
                    controller.updateCallback(controller.callback, value);
                }
                return;
            }
            case 4:
                ((RecreationCallbacks) first).token = second;
                return;
            case 5:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
                return;
            case 6: {
                Object token = second;
                Object activityThread = first;
                try {
                    // Kind 6 stops an activity by reflection on the object in first, with second
                    // as its token. The three-parameter method is used when present, and the
                    // two-parameter one only when it is null.
                    Method stopMethod = ActivityRecreator.performStopActivity3Params;
                    if (stopMethod != null) {
                        stopMethod.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopActivity2Params.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only an exception of exactly the RuntimeException class whose message starts
                    // with "Unable to stop" is rethrown. Subclasses and other messages are
                    // swallowed like the rest.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    // other reflection failures are ignored
                }
                return;
            }
            case 7: {
                // Kind 7 runs the task in second, and the finally block reports completion to the
                // tracker even when the task throws.
                TaskTracker tracker = (TaskTracker) first;
                try {
                    ((Runnable) second).run();
                } finally {
                    tracker.taskFinished();
                }
                return;
            }
            case 8:
                // Kind 8 checks d and updates e while holding the lock on c, so both happen as one
                // step for any other code that synchronizes on c.
                synchronized (((ConstraintTrackingWorker) second).c) {
                    if (((ConstraintTrackingWorker) second).d) {
                        ((ConstraintTrackingWorker) second).e.set(new k_2());
                    } else {
                        ((ConstraintTrackingWorker) second).e.setFuture((ResultFuture) first);
                    }
                }
                return;
            case 9:
                try {
                    // Kind 9 drains the executor held in second.
                    drainQueue();
                    return;
                } catch (Error e) {
                    // If an Error escapes drainQueue, state is put back to 1 before rethrowing,
                    // because drainQueue resets it only on an empty poll. Left at 4, every later
                    // drain would return at once.
                    synchronized (((SerialExecutor) second).queue) {
                        ((SerialExecutor) second).state = 1;
                    }
                    throw e;
                }
            case 10:
                ((ResumableContinuation) second).resumeUndispatched((ExecutorDispatcher) first);
                return;
            case 11:
                ((ResumableContinuation) first).resumeUndispatched((HandlerDispatcher) second);
                return;
            case 12: {
                ListenerHub hub = (ListenerHub) first;
                Typeface typeface = (Typeface) second;
                FontCallback callback = (FontCallback) hub.target;
                // Kind 12 hands the typeface to the hub's target callback; a null target drops it
                // silently.
                if (callback != null) {
                    callback.onFontRetrieved(typeface);
                }
                return;
            }
            case 13:
                ((ValueConsumer) first).accept(second);
                return;
            case 14: {
                // Kind 14 starts with first as the task to run and replaces it with each next task
                // taken from limited.
                LimitedDispatcher limited = (LimitedDispatcher) second;
                Dispatcher dispatcher = limited.dispatcher;
                // run up to 16 tasks in a row, then hand back to the dispatcher if it wants to dispatch
                do {
                    try {
                        ((Runnable) first).run();
                    } catch (Throwable e) {
                        // A failing task goes to the coroutine exception handler and the batch
                        // continues, so one failure does not stop the tasks after it.
                        ExceptionHandling.handleCoroutineException(EmptyContext.INSTANCE, e);
                    }
                    Runnable next = limited.nextTask();
                    // With no task left, the method returns without redispatching.
                    if (next == null) {
                        return;
                    }
                    first = next;
                } while (++index < 16 || !dispatcher.isDispatchNeeded(limited));
                dispatcher.dispatch(limited, this);
                return;
            }
            case 15: {
                // Kind 15 rebuilds the task list from the apps in first, but only when the search
                // item exists and its action view is collapsed; otherwise nothing changes.
                MainActivityRefresher refresher = (MainActivityRefresher) second;
                List apps = (List) first;
                MainActivity activity = refresher.activity;
                MenuItem searchItem = activity.searchItem;
                if (searchItem != null && !searchItem.isActionViewExpanded()) {
                    TaskListAdapter adapter = activity.taskAdapter;
                    // Clearing the filter to "" before adding means the filter check below always
                    // passes, so every non-null app becomes visible.
                    adapter.allItems.clear();
                    adapter.visibleItems.clear();
                    adapter.filter = "";
                    adapter.notifyDataSetChanged();
                    for (AppDetail app : (List<AppDetail>) apps) {
                        TaskListAdapter current = activity.taskAdapter;
                        ArrayList visible = current.visibleItems;
                        // Null entries are skipped and added to neither list.
                        if (app == null) {
                            continue;
                        }
                        current.allItems.add(app);
                        if (!TextUtils.isEmpty(current.filter)
                                && !app.describeApp().toString().toLowerCase().contains(current.filter)) {
                            continue;
                        }
                        visible.add(app);
                        // Each app is announced as one insertion at the end of the visible list.
                        current.notifyItemInserted(visible.size() - 1);
                    }
                }
                return;
            }
            case 16: {
                // Kind 16 reads the lowercased path in first only while the pager shows page 2,
                // and shows the text only when it is non-empty.
                MainActivity activity = (MainActivity) second;
                ViewPager pager = activity.viewPager;
                if (pager != null && pager.getCurrentItem() == 2) {
                    String path = (String) first;
                    if (path != null) {
                        ProcFileReader reader = new ProcFileReader(path.toLowerCase());
                        try {
                            String text = reader.read().toString();
                            if (!TextUtils.isEmpty(text)) {
                                app.util.AppHelpers.setTextOnUi(activity, text, activity.procText);
                            }
                        } catch (Exception e) {
                            Context applicationContext = activity.getApplicationContext();
                            // Any failure while reading is turned into an error message task
                            // posted to the UI thread.
                            app.util.DialogsAndThreads.runOnUi(activity, new ErrorMessageTask(this, applicationContext, e));
                        }
                    }
                }
                return;
            }
            case 17: {
                // Kind 17 reads the last battery broadcast and updates the battery texts, the
                // running min and max values, and both graphs.
                Context context = (Context) first;
                MainActivity activity = (MainActivity) ((StatsTask) second).payload;
                if (activity.batteryInfo == null) {
                    activity.batteryInfo = new BatteryInfo(activity, false);
                }
                Intent intent = activity.batteryInfo.lastBroadcast();
                float temperature;
                if (intent != null) {
                    // The extra is divided by 10.0, so a value of 315 gives 31.5 °C; with no
                    // broadcast the temperature stays 0.
                    temperature = (float) (intent.getIntExtra("temperature", 0) / 10.0);
                } else {
                    temperature = 0.0F;
                }
                int voltage = 0;
                Intent intent1 = activity.batteryInfo.lastBroadcast();
                if (intent1 != null) {
                    voltage = intent1.getIntExtra("voltage", 0);
                }
                // voltageMin and voltageMax hold min and max voltage; 0 counts as unset, so the
                // first reading always becomes the minimum.
                long minVoltage = activity.voltageMin;
                if (minVoltage == 0L || voltage < minVoltage) {
                    activity.voltageMin = voltage;
                }
                long currentVoltage = voltage;
                if (currentVoltage > activity.voltageMax) {
                    activity.voltageMax = currentVoltage;
                }
                // temperatureMin and temperatureMax hold min and max temperature, with 0 again meaning
                // unset.
                float minTemperature = activity.temperatureMin;
                if (minTemperature == 0.0F || temperature < minTemperature) {
                    activity.temperatureMin = temperature;
                }
                if (temperature > activity.temperatureMax) {
                    activity.temperatureMax = temperature;
                }
                TextView tempText = activity.batteryTempText;
                // Locale.US keeps the decimal point a dot whatever the device locale, so 31.5
                // prints as "31.50 °C".
                Object[] args = {context.getString(R.string.app_battery_temp), temperature};
                Locale locale = Locale.US;
                tempText.setText(String.format(locale, "%s: %.2f \u00b0C", args));
                activity.batteryVoltageText.setText(context.getString(R.string.app_battery_voltage) + ": " + voltage + " mV");
                // batteryX is the shared x position, advancing by 1 per call, so the first points
                // land at x = 1.
                double x = activity.batteryX += 1.0;
                // Both series use the same x value, so the temperature and voltage graphs advance
                // together.
                activity.temperatureSeries.addPoint(new DataPoint(x, temperature));
                activity.temperatureGraph.setTitle(String.format(locale, "Min/Max: %.2f \u00b0C / %.2f \u00b0C",
                        Float.valueOf(activity.temperatureMin), Float.valueOf(activity.temperatureMax)));
                activity.voltageSeries.addPoint(new DataPoint(activity.batteryX, voltage));
                GraphView graph = activity.voltageGraph;
                long min = activity.voltageMin;
                long max = activity.voltageMax;
                graph.setTitle(StringBuilders.concat(min, "Min/Max: ", " mV / ").append(max).append(" mV").toString());
                return;
            }
            case 18: {
                // Kind 18 replaces the adapter's contents with the list in first and refreshes it.
                // The adapter is the first field of the kind 19 runnable held in second.
                ArrayAdapter adapter = (ArrayAdapter) ((TaskRunnable) second).first;
                adapter.clear();
                adapter.addAll((ArrayList) first);
                adapter.notifyDataSetChanged();
                return;
            }
            case 19: {
                // Kind 19 lists readable /proc entries whose names contain no digit: plain files
                // directly, and directories through their readable non-directory children, one
                // level deep.
                File file = new File("/proc/");
                ArrayList list = new ArrayList<>();
                if (file.exists() && file.canRead()) {
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File entry : files) {
                            // matches needs the whole name to be non-digits, so "abc" passes while
                            // "123" and "abc1" are skipped.
                            if (entry.exists() && entry.canRead() && entry.getName().matches("\\D+")) {
                                if (entry.isDirectory()) {
                                    File[] children = entry.listFiles();
                                    if (children != null) {
                                        for (File child : children) {
                                            if (child.exists() && child.canRead() && !child.isDirectory()) {
                                                list.add(child.getAbsolutePath());
                                            }
                                        }
                                    }
                                } else {
                                    list.add(entry.getAbsolutePath());
                                }
                            }
                        }
                    }
                }
                // Sorting by absolute path lists the entries alphabetically.
                Collections.sort(list);
                // Uses the boolean overload, so this runnable becomes second and the list becomes
                // first of the kind 18 task posted to the UI thread.
                app.util.DialogsAndThreads.runOnUi((MainActivity) second, new TaskRunnable(18, this, list, false));
                return;
            }
            case 20:
                ((AppCompatTextView) first).setText((CharSequence) second);
                return;
            case 21: {
                // Kind 21 takes the result of the future in first and stores it on the runner only
                // when it is non-null. A null result, cancellation, interruption or an execution
                // failure is logged instead, and onWorkFinished runs on every path through the
                // finally.
                WorkRunner runner = (WorkRunner) second;
                try {
                    Exception failure;
                    try {
                        m_2 result = (m_2) ((SettableResult) first).get();
                        if (result == null) {
                            androidx.work.n_2 logger = androidx.work.n_2.c();
                            int tag = WorkRunner.logTag;
                            String workerClassName = runner.workSpec.workerClassName;
                            logger.b();
                            return;
                        }
                        androidx.work.n_2 logger = androidx.work.n_2.c();
                        int tag = WorkRunner.logTag;
                        String.format("%s returned a %s result.", runner.workSpec.workerClassName, result);
                        logger.a();
                        runner.result = result;
                        return;
                    } catch (CancellationException e) {
                        androidx.work.n_2 logger = androidx.work.n_2.c();
                        int tag = WorkRunner.logTag;
                        logger.d(e);
                        return;
                    } catch (InterruptedException e) {
                        failure = e;
                    } catch (ExecutionException e) {
                        failure = e;
                    }
                    androidx.work.n_2 logger = androidx.work.n_2.c();
                    int tag = WorkRunner.logTag;
                    logger.b(failure);
                } finally {
                    runner.onWorkFinished();
                }
                return;
            }
            case 22:
                // Kind 22 loads the string in second into the web view in first.
                WebPage.load((WebView) first, (String) second);
                return;
            default: {
                androidx.work.n_2 logger = androidx.work.n_2.c();
                int tag = ConstraintsUpdater.logTag;
                // Any other kind wraps the entry in first in a one-element array and passes it to
                // replace on the updater's tracker.
                WorkEntry[] entries = {(WorkEntry) first};
                logger.a();
                ((ConstraintsUpdater) second).tracker.replace(entries);
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kinds 0 and 9 have their own description; every other kind uses Object's.
        switch (kind) {
            case 0: {
                x0 helper = new x0(TaskRunnable.class.getSimpleName());
                ResultCallback callback = (ResultCallback) second;
                ValueHolder holder = new ValueHolder();
                ((ValueHolder) helper.e).next = holder;
                helper.e = holder;
                holder.value = callback;
                return helper.toString();
            }
            case 9: {
                Runnable task = (Runnable) first;
                String s;
                // A task held in first is shown as running. Otherwise the state is mapped 1 IDLE,
                // 2 QUEUING, 3 QUEUED, 4 RUNNING, and any other value prints "null".
                if (task != null) {
                    s = "SequentialExecutorWorker{running=" + task + "}";
                } else {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SerialExecutor) second).state;
                    s = builder.append(state != 1
                            ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                            .append("}").toString();
                }
                return s;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Takes second before first; the boolean only selects this overload and is not stored.
     */
    public TaskRunnable(int kind, Object second, Object first, boolean swapped) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * page is not stored; only the view and the content are kept.
     */
    public TaskRunnable(WebPage page, WebView webView, String content) {
        this.kind = 22;
        this.first = webView;
        this.second = content;
    }

    /**
     * first stays null until drainQueue polls a task.
     */
    public TaskRunnable(SerialExecutor executor) {
        this.kind = 9;
        this.second = executor;
    }

    /**
     * The tag argument is not stored.
     */
    public TaskRunnable(WorkRunner runner, SettableResult future, String tag) {
        this.kind = 21;
        this.second = runner;
        this.first = future;
    }

    /**
     * Kind 2: reposts on view while the behavior's drag helper settles; flag is the dismiss.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.kind = 2;
        this.second = behavior;
        this.first = view;
        this.dismiss = flag;
    }
}
