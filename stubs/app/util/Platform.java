// Stand-in for media3 Util.SDK_INT (compile support only).
package app.util;

public final class Platform {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;
}
