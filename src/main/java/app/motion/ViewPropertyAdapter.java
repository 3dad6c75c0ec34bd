/*
 * Maps a numeric property id to one float property of a View, reading it in getValue and writing
 * it in setValue. The ids are 0 alpha, 1 scaleX, 2 scaleY, 3 rotation, 4 rotationX, and any other
 * id rotationY. The object passed must be a View, or the cast throws ClassCastException.
 */
package app.motion;

import android.view.View;

public final class ViewPropertyAdapter extends app.util.AppHelpers {

    public final int propertyId;

    public ViewPropertyAdapter(int propertyId) {
        super();
        this.propertyId = propertyId;
    }

    @Override
    public final float getValue(Object view) {
        // Any id outside 0 to 4, including negative ones, falls through to rotationY.
        switch (propertyId) {
            case 0:
                return ((View) view).getAlpha();
            case 1:
                return ((View) view).getScaleX();
            case 2:
                return ((View) view).getScaleY();
            case 3:
                return ((View) view).getRotation();
            case 4:
                return ((View) view).getRotationX();
            default:
                return ((View) view).getRotationY();
        }
    }

    @Override
    public final void setValue(Object view, float value) {
        // The cases mirror getValue, so a value read with an id is written back to the same
        // property.
        switch (propertyId) {
            case 0:
                ((View) view).setAlpha(value);
                break;
            case 1:
                ((View) view).setScaleX(value);
                break;
            case 2:
                ((View) view).setScaleY(value);
                break;
            case 3:
                ((View) view).setRotation(value);
                break;
            case 4:
                ((View) view).setRotationX(value);
                break;
            default:
                ((View) view).setRotationY(value);
                break;
        }
    }
}
