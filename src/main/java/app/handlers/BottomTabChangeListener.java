/*
 * Keeps the bottom navigation, the action bar items and the background work in step with the pager
 * page. On each page selection it saves the index under tab_selected, moves the checked menu item
 * and hides progress. It then logs a tab event, sets search and share visibility for that page and
 * starts any work the page needs. activity.aboutItem holds the item checked last, so the next
 * selection can uncheck it. Scroll callbacks do nothing.
 */
package app.handlers;

import com.belromex.activity.ui.MainActivity;
import com.belromex.activity.ui.PermissionsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.monitor.ReceiverRegistry;
import app.pager.PageChangeListener;
import app.prefs.Prefs;

public final class BottomTabChangeListener implements PageChangeListener {
    public final MainActivity activity;
    public final BottomNavigationView navigationView;

    public BottomTabChangeListener(MainActivity activity, BottomNavigationView navigationView) {
        this.activity = activity;
        this.navigationView = navigationView;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int mode) {
        int mode2 = mode;
        activity.viewPager.performHapticFeedback(16);
        // MainActivityInitTask mode 1 reads this saved index back to restore the page on the next
        // setup.
        Prefs.writeInt(mode2, "tab_selected");
        // On the first selection aboutItem is still null, so menu item 0 is unchecked instead. The
        // page index is also used as a menu index, so the pager pages and the menu items must be
        // in the same order.
        if (activity.aboutItem != null) {
            activity.aboutItem.setChecked(false);
        } else {
            this.navigationView.getMenu().getItem(0).setChecked(false);
        }
        this.navigationView.getMenu().getItem(mode2).setChecked(true);
        activity.aboutItem = this.navigationView.getMenu().getItem(mode2);
        MainActivity.setProgressVisible(activity, false);
        if (mode2 == 0) {
            app.util.AppHelpers.logEvent("app_tab_monitor");
            if (activity.searchItem != null) {
                activity.searchItem.collapseActionView();
                activity.searchItem.setVisible(false);
            }
            if (activity.shareItem != null) {
                activity.shareItem.setVisible(false);
            }
            // Only page 0 calls startUpdaters here; the other pages leave running updaters as they
            // are.
            activity.startUpdaters();
        } else if (mode2 == 1) {
            app.util.AppHelpers.logEvent("app_tab_tasks");
            if (activity.searchItem != null) {
                activity.searchItem.setVisible(true);
            }
            if (activity.shareItem != null) {
                activity.shareItem.setVisible(false);
            }
            // Each visit to the tasks page with usage stats access replaces appListUpdater with a
            // new ReceiverRegistry.
            if (PermissionsActivity.hasUsageStatsAccess(activity)) {
                MainActivityRefresher refresher = new MainActivityRefresher(activity);
                activity.appListUpdater = new ReceiverRegistry(refresher);
                activity.appListUpdater.schedule(activity.updateDelayMs);
            }
        } else if (mode2 == 2) {
            app.util.AppHelpers.logEvent("app_tab_proc");
            if (activity.shareItem != null) {
                activity.shareItem.setVisible(true);
            }
            if (activity.searchItem != null) {
                activity.searchItem.collapseActionView();
                activity.searchItem.setVisible(false);
            }
            // The proc page reloads its list for the entry currently chosen in the spinner.
            MainActivity.reloadTasks(activity, (String) activity.spinner.getSelectedItem());
        } else if (mode2 == 3) {
            app.util.AppHelpers.logEvent("app_tab_info");
            if (activity.shareItem != null) {
                activity.shareItem.setVisible(true);
            }
            if (activity.searchItem != null) {
                activity.searchItem.collapseActionView();
                activity.searchItem.setVisible(false);
            }
            // The info text is rebuilt by MainActivityInitTask mode 0 through executorHolder only
            // when this permission check passes; without it the page keeps its earlier text.
            if (PermissionsActivity.hasRequiredPermissions(activity)) {
                activity.executorHolder.execute(new MainActivityInitTask(activity, 0));
            }
        }
    }
}
