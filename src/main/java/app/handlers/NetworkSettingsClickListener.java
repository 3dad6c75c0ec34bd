package app.handlers;

import app.util.AppHelpers;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Merged click listener. Kind 3 is the monitor page's underlined network text: it opens the
 * system's network (wireless) settings. Other kinds have no use in the app.
 */
public final class NetworkSettingsClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NetworkSettingsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            Activity activity = (Activity) target;
            try {
                activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            } catch (Exception ignored) {
                AppHelpers.toast(activity.getString(com.belromex.activity.R.string.app_error));
            }
        }
    }
}
