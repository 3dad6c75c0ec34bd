package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.util.AppHelpers;
import androidx.fragment.app.x_2;

import com.belromex.activity.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Discovers, creates and caches the components of {@link Initializer} implementations.
 *
 * <p>This is a singleton; obtain an instance by calling {@link #getInstance(Context)}.
 *
 * @see Initializer
 */
public final class AppInitializer {

    /**
     * Guards only the creation of the singleton; later lookups that find an instance take no lock.
     */
    public static final Object lock = new Object();

    /**
     * Volatile, so a thread that sees a non-null value at the unlocked check also sees the
     * constructed fields.
     */
    public static volatile AppInitializer instance;

    /**
     * Every Initializer class found by discovery; a set, so a class listed under several keys is
     * initialized once per pass.
     */
    public final HashSet<Class<? extends Initializer<?>>> discovered;

    /**
     * Results keyed by Initializer class; a null result is still cached because lookups use
     * containsKey.
     */
    public final HashMap<Class<?>, Object> createdComponents;

    public final Context appContext;

    /**
     * Retrieves the singleton instance of {@link AppInitializer}.
     *
     * @param context A context.
     * @return The singleton instance of {@link AppInitializer}.
     */
    public static AppInitializer getInstance(Context context) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two instances.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public AppInitializer(Context context) {
        // Keeps the application context, so a short-lived context passed to the first call is not
        // retained.
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        createdComponents = new HashMap<>();
    }

    /**
     * Discovers the {@link Initializer} classes whose meta-data value is the startup key
     * and initializes them.
     *
     * @param bundle A instance of the meta data.
     */
    public final void discoverAndInitialize(Bundle bundle) {
        String startupKey = appContext.getString(R.string.androidx_startup);
        // A null bundle makes this call do nothing.
        if (bundle != null) {
            try {
                HashSet<Class<?>> types = new HashSet<>();
                for (String key : bundle.keySet()) {
                    // Non-String values read as null and never match the startup key.
                    String value = bundle.getString(key, null);
                    if (startupKey.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        // Classes that match the key but don't implement Initializer are skipped
                        // silently.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component =
                                    (Class<? extends Initializer<?>>) clazz;
                            discovered.add(component);
                        }
                    }
                }
                // One in-progress set is shared by all roots, so a cycle through any of them is
                // caught; components created by earlier calls come from the cache.
                for (Class<?> component : discovered) {
                    doInitialize(component, types);
                }
            } catch (ClassNotFoundException exception) {
                throw new x_2(exception);
            }
        }
    }

    /**
     * Initializes the {@link Initializer} (s).
     *
     * @param component The {@link Initializer} to initialize.
     * @param initializing The set of in-progress {@link Initializer}.
     * @param <T> The return type of a {@link Initializer}.
     * @return The value created by the {@link Initializer}.
     */
    public final <T> T doInitialize(
            Class<?> component,
            HashSet<Class<?>> initializing) {
        boolean isTracingEnabled = AppHelpers.isTracing();
        try {
            if (isTracingEnabled) {
                AppHelpers.beginSection(component.getSimpleName());
            }
            // Reaching a class already on the in-progress path means it depends on itself; when
            // this happens in a nested call, the caller's catch wraps it in x_2.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!createdComponents.containsKey(component)) {
                // Marked before its dependencies run, so their recursion can detect a loop back to
                // it.
                initializing.add(component);
                try {
                    Class<? extends Initializer<?>> clazz =
                            (Class<? extends Initializer<?>>) component;
                    // Requires a no-argument constructor; any failure from here through create
                    // ends up wrapped in x_2.
                    Initializer<?> initializer = clazz.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz1 : dependencies) {
                            if (!createdComponents.containsKey(clazz1)) {
                                doInitialize(clazz1, initializing);
                            }
                        }
                    }
                    // Runs only after every dependency is in the cache.
                    result = initializer.create(appContext);
                    initializing.remove(component);
                    createdComponents.put(component, result);
                } catch (Throwable throwable) {
                    throw new x_2(throwable);
                }
            } else {
                result = createdComponents.get(component);
            }
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }
}
