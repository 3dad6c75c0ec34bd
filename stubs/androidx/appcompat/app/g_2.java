// Stand-in for appcompat AlertController.AlertParams (R8 name g_2): the fields the app sets, read by DialogsAndThreads.create().
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** The parameters of a dialog built by {@link app.util.DialogsAndThreads#create()} (the app sets them field by field). */
public final class g_2 {
    /** Context the dialog is built for. */
    public final Context a;
    /** Title. */
    public CharSequence d;
    /** Message. */
    public CharSequence f;
    /** Positive button text and listener (set through DialogsAndThreads.setPositiveButton). */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** Neutral button text; the button only closes the dialog. */
    public CharSequence i;
    /** Negative button text and listener. */
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    /** Cancelable by back or an outside touch. */
    public boolean l = true;
    /** List items and their click listener. */
    public CharSequence[] n;
    public DialogInterface.OnClickListener p;
    /** Custom content view. */
    public View q;

    public g_2(Context context) {
        this.a = context;
    }
}
