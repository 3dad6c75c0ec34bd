// Stand-in for androidx CardView's CardViewDelegate (compile support only): the members DeviceInfoReport calls.
package androidx.cardview.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface CardViewDelegate {
    Drawable getCardBackground();

    View getCardView();

    void setShadowPadding(int left, int top, int right, int bottom);
}
