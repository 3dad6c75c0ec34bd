package menus;

import android.view.MenuItem;

/**
 * Lets the search item expand and collapse (kind 1: MainActivity's search view). While it is
 * expanded the task list keeps its filtered rows; after a collapse the next refresh shows all.
 */
public final class ExpandActionListener implements MenuItem.OnActionExpandListener {
    public final int kind;
    public final Object owner;
    public final Object view;

    public ExpandActionListener(int kind, Object owner, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }
}
