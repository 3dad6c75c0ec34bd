// Stand-in for Guava Futures.getDone (compile-only).
package futures;

import java.util.concurrent.ExecutionException;

import app.tasks.ResultFuture;

public final class FutureResults {
    private FutureResults() {
    }

    public static Object getDone(ResultFuture future) throws ExecutionException {
        // Always null, not the completed value.
        return null;
    }
}
