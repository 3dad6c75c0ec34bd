// Stand-in for appcompat AlertController (R8 name of its AlertParams: g_2): the buttons of a shown
// dialog, and the parameters the app sets, read by DialogsAndThreads.create().
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/** The buttons of a shown {@link AlertDialog}, filled in by its show(). */
public final class AlertController {
    public Button mButtonPositive;
    public Button mButtonNegative;
    public Button mButtonNeutral;

    /** The parameters of a dialog built by {@link app.util.DialogsAndThreads#create()} (the app sets them field by field). */
    public static final class AlertParams {
        /** Context the dialog is built for. */
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        /** Positive button text and listener (set through DialogsAndThreads.setPositiveButton). */
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Neutral button text; the button only closes the dialog. */
        public CharSequence mNeutralButtonText;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        /** Cancelable by back or an outside touch. */
        public boolean mCancelable = true;
        /** List items and their click listener. */
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        /** Custom content view. */
        public View mView;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
