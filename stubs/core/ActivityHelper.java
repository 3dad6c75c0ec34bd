// Stand-in for androidx.core ActivityCompat: just requestPermissions, handed on to the framework.
package core;

import android.app.Activity;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
