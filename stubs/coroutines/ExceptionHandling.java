// Stand-in for kotlinx.coroutines CoroutineExceptionHandlerKt (compile-only).
package coroutines;

public final class ExceptionHandling {
    private ExceptionHandling() {
    }

    public static void handleCoroutineException(Object context, Throwable exception) {
    }
}
