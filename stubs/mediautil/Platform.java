// Stand-in for media3 Util (compile-only): just the members this app uses.
package mediautil;

import android.os.Build;
import mediacommon.ParsingException;

public class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static long parseXsDateTime(String value) throws ParsingException {
        return 0L;
    }
}
