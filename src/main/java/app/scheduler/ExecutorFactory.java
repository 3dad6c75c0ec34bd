/*
 * Each call to get reads an executor, a store, a scheduler and a guard from the providers and
 * builds a new h_2 from them with the constant 18.
 */
package app.scheduler;

import androidx.appcompat.app.x0;

import e5.h_2;

import java.util.concurrent.Executor;

import l6.s_2;

/** Factory producing {@link h_2} with dependencies. */
public final class ExecutorFactory implements n6.b_2 {
	
	public final kd.a_2 executorProvider;
	
    public final kd.a_2 dbProvider;
	
    public final s_2 helperProvider;
	
    public final kd.a_2 workerProvider;

    public ExecutorFactory(
        kd.a_2 executorProvider, kd.a_2 dbProvider, s_2 helperProvider, kd.a_2 workerProvider) {
        this.executorProvider = executorProvider;
        this.dbProvider = dbProvider;
        this.helperProvider = helperProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public Object get() {
        Executor exe = (Executor) executorProvider.get();
        s6.d_2 store = (s6.d_2) dbProvider.get();
        // The scheduler comes from a different provider type and is cast to x0.
        x0 scheduler = (x0)helperProvider.get();
        t6.c_2 guard = (t6.c_2) workerProvider.get();
        return new h_2(exe, store, scheduler, guard, 18);
    }
}
