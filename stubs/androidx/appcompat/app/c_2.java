// Stand-in for appcompat ActionBar (R8 name c_2): hands on to the framework ActionBar of the activity.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class c_2 {
    /** The framework action bar that does the work. */
    public final ActionBar a;

    public c_2(ActionBar actionBar) {
        this.a = actionBar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void o(boolean enabled) {
        a.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowCustomEnabled(true). */
    public void r() {
        a.setDisplayShowCustomEnabled(true);
    }

    /** setDisplayShowTitleEnabled(true). */
    public void p() {
        a.setDisplayShowTitleEnabled(true);
    }

    /** setCustomView, placed at the end of the bar. */
    public void m(View view) {
        a.setCustomView(view, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }
}
