// Stand-in for Material SwipeDismissBehavior (compile-only): just the members this app uses.
package com.google.android.material.behavior;

import drag.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper a;
}
