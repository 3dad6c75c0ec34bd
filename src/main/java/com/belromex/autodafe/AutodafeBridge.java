package com.belromex.autodafe;

/**
 * Static access to the running application and to the (absent) native part of the library.
 */
public final class AutodafeBridge {
    static volatile AutodafeApp app;

    private AutodafeBridge() {
    }

    /** The running application; null before it is attached. */
    public static AutodafeApp instance() {
        return app;
    }

    /**
     * The patch level of the native part. That part is left out of this build (see
     * AutodafeApp.loadNativeLibrary), so no patch is applied: 0.
     */
    public static int patch() {
        return 0;
    }

    /**
     * The native debug hook the integrity-check callers run when their checks pass. The native
     * part is left out of this build, so it does nothing.
     */
    public static void debug() {
    }
}
