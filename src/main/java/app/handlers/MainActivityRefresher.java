/*
 * Connects bottom navigation taps and background refreshes to MainActivity. A navigation tap is
 * matched to its menu position and turned into a pager page. refreshOnUiThread posts
 * MainActivityUpdateTask mode 1, which shows the task list or its empty text and then hides
 * progress.
 */
package app.handlers;

import android.view.Menu;
import android.view.MenuItem;

import com.belromex.activity.R;
import com.belromex.activity.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.callbacks.RefreshCallback;

public final class MainActivityRefresher implements RefreshCallback, BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainActivityRefresher(MainActivity activity) {
        this.activity = activity;
    }

    public void refreshOnUiThread() {
        MainActivityUpdateTask task = new MainActivityUpdateTask(this, 1);
        app.util.DialogsAndThreads.runOnUi(this.activity, task);
    }

    /** A tapped bottom navigation item shows the pager page at the same position. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns false, leaving the tap unhandled, when the navigation view or the pager is
        // missing or the item is not in the menu. Items are compared by identity.
        BottomNavigationView navigationView = activity.findViewById(R.id.bottom_navigation);
        if (navigationView == null || activity.viewPager == null) {
            return false;
        }
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                activity.viewPager.setCurrentItem(i);
                return true;
            }
        }
        return false;
    }
}
