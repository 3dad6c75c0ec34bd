// Stand-in for kotlin EmptyCoroutineContext (compile-only).
package contexts;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
