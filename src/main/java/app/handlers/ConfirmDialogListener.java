/*
 * Handles a confirm button for two screens, chosen by mode. Mode 0 applies the update delay on a
 * MainActivity, and any other mode closes a PremiumActivity. The pressed button index is ignored,
 * and the target must match the mode or the cast throws.
 */
package app.handlers;

import android.content.DialogInterface;

import com.belromex.activity.ui.MainActivity;
import com.belromex.activity.ui.PremiumActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final ThemedActivity target;

    public ConfirmDialogListener(ThemedActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.applyUpdateDelay();
                return;
            }
            default: {
                ((PremiumActivity) target).finish();
                return;
            }
        }
    }
}
