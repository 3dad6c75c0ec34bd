// Stand-in for appcompat ToolbarActionBar (compile-only): just the members this app uses.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class u0_2 {
    /** Stand-in for the decor toolbar wrapper (ToolbarWidgetWrapper). */
    public static class DecorToolbar {
        public ToolbarView a;
    }

    /** Stand-in for the Toolbar; o() is isOverflowMenuShowing. */
    public static class ToolbarView {
        public boolean o() {
            return false;
        }
    }

    public DecorToolbar a;
    public Window.Callback b;

    /** getMenu (compile-only). */
    public Menu v() {
        return null;
    }
}
