// Stand-in for Material SwipeDismissBehavior (compile-only): just the members this app uses.
package com.google.android.material.behavior;

import android.view.View;

import drag.DragHelper;

public class SwipeDismissBehavior {
    /** Told when a swiped view is dismissed. */
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public DragHelper a;
    public OnDismissListener listener;
}
