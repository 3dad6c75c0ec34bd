// Stand-in for media3 AsynchronousMediaCodecAdapter's thread-label helper (compile support only).
package app.codec;

public final class NameUtils {
    public static String concat(int trackType, String prefix) {
        return prefix;
    }
}
