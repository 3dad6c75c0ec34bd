package app.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.belromex.autodafe.AutodafeBridge;

/** Stops an app's processes for the tasks page's actions dialog. */
public final class MemoryStats {

    private MemoryStats() {
    }

    /**
     * Asks the system to kill the package's background processes; with {@code force} the process
     * {@code pid} itself is killed as well (pid -1 means there is none). Returns false when there is
     * no package, no ActivityManager, or the system refuses (e.g. a SecurityException).
     */
    public static boolean stopProcess(String packageName, int pid, boolean force) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) AutodafeBridge.instance().getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false;
            }
            am.killBackgroundProcesses(packageName);
            if (force && pid > 0) {
                Process.killProcess(pid);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
