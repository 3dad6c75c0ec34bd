// Stand-in for androidx.core SoftwareKeyboardControllerCompat.Impl20 (compile-only): just the constructor this app uses.
package legacy;

import android.view.View;

public class LegacyInsetsHelper {
    public LegacyInsetsHelper(View view, int kind) {
    }
}
