package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A type that knows how initialize itself, using the {@link #create(Context)} method.
 * <p>
 * {@link AppInitializer} initializes the {@link Initializer} classes returned by
 * {@link #dependencies()} before this one.
 *
 * @param <T> The return type of this {@link Initializer}.
 */
public interface Initializer<T> {

    /**
     * Initialize and get an instance of {@code T}.
     */
    T create(Context context);

    /**
     * @return The list of dependencies that need to be initialized before this {@link Initializer}.
     */
    List<Class<? extends Initializer<?>>> dependencies();
}
