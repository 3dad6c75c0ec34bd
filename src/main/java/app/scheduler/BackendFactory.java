/*
 * Each call to get reads one value from every provider and puts them into the fields of a new j,
 * together with a DeviceInfoReport and a q.a_2 that are built on the spot. Whether the provided
 * parts are shared between results depends on the providers, because they are queried again on
 * every call.
 */
package app.scheduler;

import android.content.Context;

import androidx.appcompat.app.x0;

import app.deviceinfo.DeviceInfoReport;

import g5.j;

import java.util.concurrent.Executor;

import l6.s_2;

/** Factory producing {@link j} with dependencies. */
public final class BackendFactory implements n6.b_2 {
	public final kd.a_2 contextProvider;
    public final kd.a_2 storeProvider;	
    public final kd.a_2 dbProvider;
    public final kd.a_2 executorProvider;
    public final kd.a_2 workerProvider;
    public final kd.a_2 clockProvider;
	public final s_2 configProvider;

    public BackendFactory(kd.a_2 contextProvider, kd.a_2 storeProvider, kd.a_2 dbProvider, s_2 configProvider, kd.a_2 executorProvider, kd.a_2 workerProvider, kd.a_2 clockProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.dbProvider = dbProvider;
		this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.workerProvider = workerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        final Context context = (Context) contextProvider.get();
        final m6.e_2 registry = (m6.e_2) storeProvider.get();
        final s6.d_2 store = (s6.d_2) dbProvider.get();
        // configProvider is a different provider type and its value is cast to x0, which ends up
        // in field d.
        x0 scheduler = (x0)configProvider.get();
        final Executor executor = (Executor) executorProvider.get();
        final t6.c_2 guard = (t6.c_2) workerProvider.get();

        // These two objects are constructed on every call rather than taken from a provider, so
        // each result gets its own.
        final DeviceInfoReport report = new DeviceInfoReport(7);
        final q.a_2 timeSource = new q.a_2(7);
        final s6.c_2 clockStore = (s6.c_2)clockProvider.get();
		// Field order: a context, b registry, c store, d scheduler, e executor, f guard, g report,
		// h time source, i clock store.
		final j result = new j();
		result.a = context;
		result.b = registry;
		result.c = store;
		result.d = scheduler;
		result.e = executor;
		result.f = guard;
		result.g = report;
		result.h = timeSource;
		result.i = clockStore;
		return result;
    }
}
