// Stand-in for Material TextInputLayout (compile-only): just the members this app uses.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** Stand-in for EndCompoundLayout; h is the end icon view. */
    public static class EndLayout {
        public View h;
    }

    public EndLayout d;

    public TextInputLayout(Context context) {
        super(context);
    }
}
