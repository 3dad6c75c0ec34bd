// Stand-in for androidx.core EdgeEffectCompat API-31 helpers: hands on to the framework EdgeEffect.
package androidx.core.widget;

import android.widget.EdgeEffect;

public class d_2 {
    public static float b(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    public static float c(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
