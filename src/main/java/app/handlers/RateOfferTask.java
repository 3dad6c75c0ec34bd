package app.handlers;

import com.belromex.activity.ui.RateActivity;
import com.belromex.autodafe.AutodafeBridge;

import app.background.ActionRunnable;
import app.prefs.Prefs;

public final class RateOfferTask implements Runnable {
    public final int mode;

    public final RateActivity activity;

    public RateOfferTask(RateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0: {
                // In mode 0, when both checks fail the debug bridge runs and nothing is posted;
                // otherwise ActionRunnable mode 28 goes to DialogsAndThreads.runOnUi.
                if (!com.belromex.activity.Class.hasValidSignature() && !com.belromex.activity.Class.isHooked()) {
                    AutodafeBridge.debug();
                    return;
                }
                app.util.DialogsAndThreads.runOnUi(activity, new ActionRunnable(this, 28));
                return;
            }
            default: {
                // Any mode other than 0 calls AppHelpers.openStorePage and then records offerRate as true.
                app.util.AppHelpers.openStorePage(activity);
                Prefs.writeBoolean("offerRate", true);
            }
        }
    }
}
