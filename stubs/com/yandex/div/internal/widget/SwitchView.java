// Stand-in for Yandex DivKit SwitchView (compile support only): just the member this app calls.
package com.yandex.div.internal.widget;

import android.widget.CompoundButton;

public class SwitchView {
    public static void b(listeners.CheckedChangeCallback callback, CompoundButton button, boolean checked) {
    }
}
