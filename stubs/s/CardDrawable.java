// Stand-in for androidx CardView's RoundRectDrawable (compile support only): the fields DeviceInfoReport reads and writes.
package s;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CardDrawable extends Drawable {
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    public float radius;

    public void updateBounds(Rect bounds) {
    }

    /**
     * Draws nothing here, unlike CardView's RoundRectDrawable, which fills its rounded rectangle.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
