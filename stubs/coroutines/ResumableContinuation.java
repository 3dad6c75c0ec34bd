// Stand-in for kotlinx.coroutines CancellableContinuation (compile-only).
package coroutines;

public class ResumableContinuation {
    public void resumeUndispatched(Dispatcher dispatcher) {
    }
}
