// Stand-in for Kotlin's ArraysKt.copyOfRange as R8 left it (compile support only).
package md;

import java.util.Arrays;

public final class Bytes {
    private Bytes() {
    }

    public static byte[] copyOfRange(int from, byte[] array, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
