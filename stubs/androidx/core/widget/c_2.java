// Stand-in for androidx.core EdgeEffectCompat API-21 helper: hands on to the framework EdgeEffect.
package androidx.core.widget;

import android.widget.EdgeEffect;

public class c_2 {
    public static void a(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
