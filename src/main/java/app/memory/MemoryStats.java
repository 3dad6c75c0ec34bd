package app.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.text.TextUtils;

import com.belromex.autodafe.AutodafeBridge;

/**
 * Stops an app's processes for the tasks page's actions dialog, and gives the free and total bytes of
 * internal storage (the data partition) and of the shared external storage.
 */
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

    public static long availableInternal() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }

    public static long totalInternal() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockSizeLong() * stat.getBlockCountLong();
    }

    /** 0 when external storage is not mounted. */
    public static long availableExternal() {
        if (!externalMounted()) {
            return 0L;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }

    /** 0 when external storage is not mounted. */
    public static long totalExternal() {
        if (!externalMounted()) {
            return 0L;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getBlockSizeLong() * stat.getBlockCountLong();
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
