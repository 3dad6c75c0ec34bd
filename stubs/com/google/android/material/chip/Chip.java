// Stand-in for Material Chip (compile support only): just the fields this app reads.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    /** chipDrawable */
    public ui.chip.ChipShapeDrawable f;
    /** onCheckedChangeListenerInternal */
    public CompoundButton.OnCheckedChangeListener j;

    public Chip(Context context) {
        super(context);
    }
}
