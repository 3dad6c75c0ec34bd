package app.handlers;

import android.content.DialogInterface;

import com.belromex.activity.R;
import com.belromex.activity.ui.MainActivity;

import app.memory.MemoryStats;
import app.sysinfo.AppDetail;

/**
 * Handles the four items of an app action dialog for one AppDetail; indices above 3 do nothing.
 */
public final class AppActionDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public final AppDetail item;

    public final String value;

    public AppActionDialogListener(MainActivity activity, AppDetail item, String playlistValue) {
        this.activity = activity;
        this.item = item;
        this.value = playlistValue;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int mode) {
        AppDetail appDetail = this.item;
        if (mode != 0) {
            if (mode != 1) {
                // Items 2 and 3 act on value: item 2 passes it to AppHelpers.copyToClipboard, and item 3 shares it
                // under the app_share title.
                String str = this.value;
                if (mode != 2) {
                    if (mode != 3) {
                        return;
                    }
                    app.util.AppHelpers.share(activity, str, activity.getString(R.string.app_share));
                    return;
                }
                app.util.AppHelpers.copyToClipboard(activity, str);
                return;
            }
            int pid = appDetail.pid;
            if (MemoryStats.stopProcess(appDetail.packageName, pid, true)) {
                activity.taskAdapter.removeItem(appDetail);
                app.util.AppHelpers.toast(activity.getString(R.string.app_ok));
                return;
            }
            app.util.AppHelpers.toast(activity.getString(R.string.app_error));
            return;
        }
        // Item 0 stops the process with false as the last argument, item 1 with true. The row is
        // removed only when stopProcess reports success, and AppHelpers.toast shows app_ok or app_error.
        int pid = appDetail.pid;
        if (MemoryStats.stopProcess(appDetail.packageName, pid, false)) {
            activity.taskAdapter.removeItem(appDetail);
            app.util.AppHelpers.toast(activity.getString(R.string.app_ok));
            return;
        }
        app.util.AppHelpers.toast(activity.getString(R.string.app_error));
    }
}
