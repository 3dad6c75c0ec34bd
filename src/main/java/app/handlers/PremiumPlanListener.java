/*
 * Starts a premium purchase as soon as a plan radio button is checked. The home option buys with
 * homeLabel and the enterprise option with enterpriseLabel; each then shows the button and closes
 * the dialog. Any other id does nothing.
 */
package app.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.belromex.activity.R;
import com.belromex.activity.ui.PremiumActivity;

public final class PremiumPlanListener implements RadioGroup.OnCheckedChangeListener {
    public final PremiumActivity activity;
    public final Button button;
    public final String homeLabel;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final String enterpriseLabel;

    /**
     * homeLabel and enterpriseLabel are passed unchanged to PremiumActivity.startPurchase. The
     * button and the dialog are touched only when a known radio id is checked.
     */
    public PremiumPlanListener(
            PremiumActivity activity,
            Button button,
            String homeLabel,
            androidx.appcompat.app.AlertDialog dialog,
            String enterpriseLabel
    ) {
        this.activity = activity;
        this.button = button;
        this.homeLabel = homeLabel;
        this.dialog = dialog;
        this.enterpriseLabel = enterpriseLabel;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.premium_radio_home) {
            // The button is shown before the purchase call, and the dialog is dismissed after it.
            button.setVisibility(View.VISIBLE);
            PremiumActivity.startPurchase(activity, this.homeLabel);
            dialog.dismiss();
            return;
        }
        if (checkedId == R.id.premium_radio_enterprise) {
            button.setVisibility(View.VISIBLE);
            PremiumActivity.startPurchase(activity, this.enterpriseLabel);
            dialog.dismiss();
        }
    }
}
