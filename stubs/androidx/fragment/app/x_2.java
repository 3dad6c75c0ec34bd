// Stand-in for androidx.startup StartupException (R8-merged name) (compile support only).
package androidx.fragment.app;

public class x_2 extends RuntimeException {
    public x_2(Throwable cause) {
        super(cause);
    }
}
