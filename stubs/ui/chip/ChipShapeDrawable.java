// Stand-in for Material ChipDrawable (compile support only).
package ui.chip;

public abstract class ChipShapeDrawable extends android.graphics.drawable.Drawable {
}
