// Stand-in for an outside library's shell input view (compile-only): just the members this app uses.
package com.belromex.xshell.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class XShellInputView extends View {
    public boolean active;
    public boolean autoHideKeyboard;
    public InputMethodManager inputMethodManager;

    public XShellInputView(Context context) {
        super(context);
    }
}
