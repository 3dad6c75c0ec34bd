// Stand-in for Material BottomSheetBehavior (compile-only): just the members this app uses.
package com.google.android.material.bottomsheet;

import android.view.View;

import w0.h_2;

public class BottomSheetBehavior<V extends View> {
    /** viewDragHelper. */
    public h_2 O;
    /** state. */
    public int N;

    /** setStateInternal. */
    public void C(int state) {
    }
}
