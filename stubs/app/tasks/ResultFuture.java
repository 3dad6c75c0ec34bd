// Stand-in for Guava ListenableFuture (compile-only).
package app.tasks;

import java.util.concurrent.Executor;

public interface ResultFuture {
    void addListener(Runnable listener, Executor executor);
}
