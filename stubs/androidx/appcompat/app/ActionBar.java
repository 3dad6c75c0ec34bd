// Stand-in for appcompat ActionBar (R8 name c_2): hands on to the framework ActionBar of the activity.
package androidx.appcompat.app;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class ActionBar {
    /** The framework action bar that does the work. */
    public final android.app.ActionBar a;

    public ActionBar(android.app.ActionBar actionBar) {
        this.a = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        a.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowCustomEnabled(boolean enabled) {
        a.setDisplayShowCustomEnabled(enabled);
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        a.setDisplayShowTitleEnabled(enabled);
    }

    /** The custom view is placed at the end of the bar. */
    public void setCustomView(View view) {
        a.setCustomView(view, new android.app.ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }
}
