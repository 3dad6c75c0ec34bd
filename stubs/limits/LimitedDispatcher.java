// Stand-in for kotlinx.coroutines LimitedDispatcher (compile-only).
package limits;

import coroutines.Dispatcher;

public class LimitedDispatcher {
    public Dispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }
}
