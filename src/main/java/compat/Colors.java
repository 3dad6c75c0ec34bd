/*
 * Reads a colour resource against the context's current theme.
 */
package compat;

import android.content.Context;

/** A colour resource's value (ContextCompat.getColor). */
public class Colors {
    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }
}
