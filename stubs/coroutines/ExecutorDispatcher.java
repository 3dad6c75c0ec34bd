// Stand-in for kotlinx.coroutines ExecutorCoroutineDispatcherImpl (compile-only).
package coroutines;

public class ExecutorDispatcher extends Dispatcher {
}
