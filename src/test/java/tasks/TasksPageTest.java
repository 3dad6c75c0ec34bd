/*
 * Drives MainActivity through Robolectric the way a user meets its tasks page. The static helpers
 * set up the device: install registers a labelled package with an icon and a usage record in the
 * shadow PackageManager and UsageStatsManager, usageAccess sets this app's usage app-op, and row,
 * rowTexts and tapTasksTab reach the bottom navigation and the list's row views. The first test
 * grants access and walks listing, search, app info, force stop and clearing in order, each step
 * relying on the state the one before left. The second leaves access at its default and expects
 * the usage access settings screen and an empty list. TaskRulesTest reuses install and
 * usageAccess.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belromex.activity.R;
import com.belromex.activity.ui.AppInfoActivity;
import com.belromex.activity.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.ArrayList;
import java.util.List;

import app.sysinfo.AppDetail;
import start.StartApp;

/** The tasks page as a user meets it: usage access, the app list, search, app info, force stop. */
@RunWith(RobolectricTestRunner.class)
public class TasksPageTest {
    @After
    public void stopActivities() throws InterruptedException {
        StartApp.stopAll();
    }


    /** Installs a package with a label and icon, and gives it a usage record of the last hour. */
    static void install(String pkg, String label, int uid) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.processName = pkg;
        info.applicationInfo.uid = uid;
        // nonLocalizedLabel is returned as the app label, so rows show "Chrome" rather than the
        // package name.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xff336699));
        // The record spans the last hour, with last use one minute ago; 125_000 ms in the
        // foreground is 2 min 5 s, which the info screen shows as "02:05".
        long now = System.currentTimeMillis();
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 3_600_000)
                        .setLastTimeStamp(now).setLastTimeUsed(now - 60_000).setTotalTimeInForeground(125_000).build());
    }

    /** Sets the usage access op; a device starts at MODE_DEFAULT, which is not access. */
    static void usageAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // The mode is set for this app's own uid and package name.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    static View row(MainActivity activity, int position) {
        // Builds a fresh row view through the adapter with no view to reuse, so the current data
        // is read without a layout pass.
        return activity.tasksRecycler.getAdapter().getView(position, null, activity.tasksRecycler);
    }

    static List<String> rowTexts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.tasksRecycler.getAdapter().getCount(); i++) {
            // Child 1 of each row is the TextView with the shown text; changing the child order of
            // the row layout breaks this helper.
            texts.add(((TextView) ((ViewGroup) row(activity, i)).getChildAt(1)).getText().toString());
        }
        return texts;
    }

    static void tapTasksTab(MainActivity activity) throws InterruptedException {
        ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        StartApp.run(2500);
    }

    @Test
    public void withUsageAccessTheTasksPageListsSearchesOpensInfoAndForceStops() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        install("com.example.chrome", "Chrome", 10123);
        install("org.demo.notes", "Notes", 10124);
        ActivityController<?> controller = StartApp.launch(300);
        MainActivity activity = (MainActivity) controller.get();
        tapTasksTab(activity);

        List<String> rows = rowTexts(activity);
        assertTrue(rows.toString(), rows.contains("Chrome") && rows.contains("Notes"));
        assertEquals(View.VISIBLE, activity.tasksRecycler.getVisibility());
        assertEquals(View.GONE, activity.tasksEmptyText.getVisibility());
        assertTrue(activity.searchItem.isVisible());

        // Search: the query is lowercased and trimmed; while the search is open no refill undoes it.
        assertTrue(activity.searchItem.expandActionView());
        // The action view holds the search_src_text field and the search_close_btn button.
        View search = activity.searchItem.getActionView();
        ((TextView) search.findViewById(R.id.search_src_text)).setText(" CHRO ");
        // " CHRO " becomes "chro", which matches Chrome but not Notes.
        StartApp.run(1500);
        assertEquals(List.of("Chrome"), rowTexts(activity));

        // A tap opens the app info screen with the app's texts and icon.
        row(activity, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Other activities may have been started before, so started intents are skipped until the
        // one for AppInfoActivity.
        while (!AppInfoActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("com.example.chrome", intent.getStringExtra("extra_package"));
        // Robolectric only records started activities, so the intent is replayed into a new
        // AppInfoActivity here.
        AppInfoActivity info = Robolectric.buildActivity(AppInfoActivity.class, intent).setup().get();
        String base = info.baseInfoView.getText().toString();
        assertTrue(base, base.contains("Name: Chrome") && base.contains("Package: com.example.chrome")
                && base.contains("Version: 1.0") && base.contains("UID: 10123"));
        assertTrue(info.fullInfoView.getText().toString().contains("Time in foreground: 02:05"));
        assertNotNull(info.iconView.getDrawable());

        // A long press opens the actions dialog; force stop drops the row and says OK.
        row(activity, 0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the actions dialog is force stop.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("com.example.chrome",
                shadowOf(activity.getSystemService(ActivityManager.class)).getBackgroundPackage());
        assertEquals(activity.getString(R.string.app_ok), ShadowToast.getTextOfLatestToast());
        // The filtered list held only Chrome, so removing it leaves no row while the search is
        // still open.
        assertEquals(0, activity.taskAdapter.getItemCount());
        for (AppDetail app : activity.taskAdapter.allTasks) {
            assertTrue(!"com.example.chrome".equals(app.packageName));
        }

        // The clear button empties the query, shows every row again and closes the search.
        search.findViewById(R.id.search_close_btn).performClick();
        // An empty query shows every entry of allTasks again.
        assertEquals(activity.taskAdapter.allTasks.size(), activity.taskAdapter.getItemCount());
        assertTrue(rowTexts(activity).contains("Notes"));
        assertTrue(!activity.searchItem.isActionViewExpanded());
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutUsageAccessTheTasksPageOpensUsageAccessSettingsAndListsNothing() throws Exception {
        // MODE_DEFAULT is where a device starts and does not count as access.
        usageAccess(AppOpsManager.MODE_DEFAULT);
        install("com.example.chrome", "Chrome", 10123);
        ActivityController<?> controller = StartApp.launch(300);
        MainActivity activity = (MainActivity) controller.get();
        tapTasksTab(activity);
        boolean asked = false;
        // Drains every started intent, since the settings intent need not be the last one.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            asked |= Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(next.getAction());
        }
        assertTrue(asked);
        // Without access no updater is created and the list stays empty.
        assertNull(activity.appListUpdater);
        assertEquals(0, activity.taskAdapter.allTasks.size());
        controller.pause().stop().destroy();
    }
}
