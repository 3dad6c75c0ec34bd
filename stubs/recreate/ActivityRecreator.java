// Stand-in for androidx.core ActivityRecreator (compile-only).
package recreate;

import java.lang.reflect.Method;

/**
 * Both fields stay null here; androidx fills them by reflection.
 */
public final class ActivityRecreator {
    public static Method performStopActivity3Params;
    public static Method performStopActivity2Params;

    private ActivityRecreator() {
    }
}
