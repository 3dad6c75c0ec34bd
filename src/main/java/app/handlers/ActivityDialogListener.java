/*
 * Routes one dialog button press to one of three actions, chosen by mode, and casts target and
 * payload to the types that action needs. Mode 0 starts a purchase on a PremiumActivity with a
 * String payload. Mode 1 reads review text from an EditText payload on a RateActivity, thanks the
 * user and opens the next screen. Any other mode copies or shares a String payload from an
 * AppInfoActivity, depending on the tapped item. The caller must pair each mode with a matching
 * target and payload, or the casts throw ClassCastException.
 */
package app.handlers;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.belromex.activity.R;
import com.belromex.activity.ui.AppInfoActivity;
import com.belromex.activity.ui.PremiumActivity;
import com.belromex.activity.ui.RateActivity;

import io.appmetrica.analytics.AppMetrica;

import java.util.HashMap;

public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final ThemedActivity target;

    public final Object payload;

    /**
     * The arguments come in the order target, value, mode. The payload is kept as Object and is
     * cast only inside onClick.
     */
    public ActivityDialogListener(ThemedActivity target, Object value, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        // The index is read only in the default branch, so modes 0 and 1 act the same whichever
        // button was pressed.
        switch (mode) {
            case 0: {
                PremiumActivity.startPurchase((PremiumActivity) target, (String) payload);
                return;
            }
            case 1: {
                RateActivity rateActivity = (RateActivity) target;
                String text = ((EditText) payload).getText().toString();
                // Empty review text is not reported, and reporting failures are ignored; AppHelpers.thankForReview and
                // the next screen run either way.
                if (!TextUtils.isEmpty(text)) {
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("review", text);
                        AppMetrica.reportEvent("app_review", map);
                    } catch (Exception ignored) {
                    }
                }
                app.util.AppHelpers.thankForReview(rateActivity);
                rateActivity.openNextScreen();
                return;
            }
            default: {
                String str2 = (String) payload;
                AppInfoActivity appInfoActivity = (AppInfoActivity) target;
                // Item 0 passes the string to AppHelpers.copyToClipboard and item 1 shares it; other indices do
                // nothing.
                if (index != 0) {
                    if (index == 1) {
                        app.util.AppHelpers.share(appInfoActivity, str2, appInfoActivity.getString(R.string.app_share));
                        return;
                    }
                    return;
                }
                app.util.AppHelpers.copyToClipboard(appInfoActivity, str2);
                return;
            }
        }
    }
}
