// Stand-in for androidx.core SoftwareKeyboardControllerCompat.Impl30 (compile-only): just the members this app uses.
package content;

import android.view.View;

public class InsetsHelper {
    public View view;

    public InsetsHelper(View view, int kind) {
    }
}
