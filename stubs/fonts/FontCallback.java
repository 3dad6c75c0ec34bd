// Stand-in for androidx.core ResourcesCompat.FontCallback (compile-only).
package fonts;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);
}
