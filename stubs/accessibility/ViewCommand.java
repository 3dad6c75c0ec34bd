// Stand-in for androidx.core AccessibilityViewCommand (compile-only): just the members this app overrides.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
