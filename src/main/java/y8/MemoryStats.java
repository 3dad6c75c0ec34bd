package y8;

import android.os.Environment;
import android.os.StatFs;

/** Free and total bytes of internal storage (the data partition) and of the shared external storage. */
public final class MemoryStats {
    private MemoryStats() {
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
