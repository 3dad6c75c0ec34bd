// Stand-in for kotlinx.coroutines CoroutineDispatcher (compile-only).
package coroutines;

public abstract class Dispatcher {
    public boolean isDispatchNeeded(Object context) {
        return true;
    }

    public void dispatch(Object context, Runnable block) {
    }
}
