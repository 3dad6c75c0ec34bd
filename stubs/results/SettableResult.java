// Stand-in for WorkManager SettableFuture (compile-only).
package results;

import java.util.concurrent.ExecutionException;

public class SettableResult {
    public Object get() throws InterruptedException, ExecutionException {
        return null;
    }
}
