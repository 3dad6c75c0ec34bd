// Stand-in for appcompat MenuBuilder.Callback (compile-only): just the members this app overrides.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
