// Stand-in for appcompat AlertDialog (R8 name l_2): wraps a framework AlertDialog that does the work.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

/** A built alert dialog (a framework AlertDialog inside), as returned by {@link app.util.DialogsAndThreads#create()}. */
public final class l_2 implements DialogInterface {
    /** The framework dialog that does the work. */
    public final AlertDialog a;
    /** The dialog's buttons, filled in by {@link #show()}. */
    public final Buttons h = new Buttons();

    /** The buttons of a shown dialog: {@code i} is the negative one. */
    public static final class Buttons {
        public Button g;
        public Button i;
        public Button j;
    }

    public l_2(AlertDialog dialog) {
        this.a = dialog;
    }

    public void show() {
        a.show();
        h.g = a.getButton(DialogInterface.BUTTON_POSITIVE);
        h.i = a.getButton(DialogInterface.BUTTON_NEGATIVE);
        h.j = a.getButton(DialogInterface.BUTTON_NEUTRAL);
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
