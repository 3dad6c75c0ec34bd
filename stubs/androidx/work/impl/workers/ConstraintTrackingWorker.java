// Stand-in for WorkManager ConstraintTrackingWorker (compile-only): the R8 member names this app uses.
package androidx.work.impl.workers;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import app.tasks.ResultFuture;
import g8.d_2;

public class ConstraintTrackingWorker {
    /** Stand-in for androidx.work Data. */
    public static class InputData {
        /** getString. */
        public String b(String key) {
            return null;
        }
    }

    /** Stand-in for WorkerFactory. */
    public static class WorkerFactory {
        /** createWorkerWithDefaultFallback. */
        public Worker a(Context context, String className, Object parameters) {
            return null;
        }
    }

    /** Stand-in for ListenableWorker. */
    public static class Worker {
        public d_2 startWork() {
            return null;
        }
    }

    /** Stand-in for SettableFuture; h is the same as set. */
    public static class Settable {
        public boolean set(Object value) {
            return false;
        }

        public boolean h(Object value) {
            return set(value);
        }

        public boolean setFuture(ResultFuture future) {
            return false;
        }
    }

    /** workerParameters. */
    public Object b;
    /** lock. */
    public final Object c = new Object();
    /** areConstraintsUnmet. */
    public volatile boolean d;
    /** future. */
    public final Settable e = new Settable();
    /** delegate. */
    public Worker f;

    public InputData getInputData() {
        return new InputData();
    }

    public Context getApplicationContext() {
        return null;
    }

    public UUID getId() {
        return new UUID(0L, 0L);
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }

    public WorkerFactory getWorkerFactory() {
        return new WorkerFactory();
    }
}
