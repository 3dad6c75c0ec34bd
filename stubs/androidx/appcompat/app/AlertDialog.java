// Stand-in for appcompat AlertDialog (R8 name l_2): wraps a framework AlertDialog that does the work.
package androidx.appcompat.app;

import android.content.DialogInterface;

/** A built alert dialog (a framework AlertDialog inside), as returned by {@link app.util.DialogsAndThreads#create()}. */
public final class AlertDialog implements DialogInterface {
    /** The framework dialog that does the work. */
    public final android.app.AlertDialog a;
    /** The dialog's buttons, filled in by {@link #show()}. */
    public final AlertController mAlert = new AlertController();

    public AlertDialog(android.app.AlertDialog dialog) {
        this.a = dialog;
    }

    public void show() {
        a.show();
        mAlert.mButtonPositive = a.getButton(DialogInterface.BUTTON_POSITIVE);
        mAlert.mButtonNegative = a.getButton(DialogInterface.BUTTON_NEGATIVE);
        mAlert.mButtonNeutral = a.getButton(DialogInterface.BUTTON_NEUTRAL);
    }

    @Override
    public void dismiss() {
        a.dismiss();
    }

    @Override
    public void cancel() {
        a.cancel();
    }
}
