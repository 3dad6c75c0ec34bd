/*
 * Drives MainActivity the way a user does. openPage taps a bottom navigation item and waits for
 * the pager. The tests then check the proc page against the host's /proc/version, the order of the
 * sections on the information page, and the chooser intents that the share items start. The last
 * test creates AppInfoActivity on its own and checks that its share dialog copies or shares the
 * same combined text.
 */
package pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.Spinner;

import com.belromex.activity.R;
import com.belromex.activity.ui.AppInfoActivity;
import com.belromex.activity.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;

import start.StartApp;

/** The proc and information pages and their share item, driven as a user does through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private ActivityController<?> controller;

    @After
    public void stop() throws InterruptedException {
        StartApp.stopAll();
    }

    /** Starts the app and taps the bottom navigation item of the page. */
    static MainActivity openPage(int page, ActivityController<?> controller) throws Exception {
        MainActivity activity = (MainActivity) controller.get();
        // The page index doubles as the child index in the bottom navigation, so the order of the
        // items must match the order of the pager pages.
        View tab = ((android.view.ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(page);
        assertTrue(tab.performClick());
        // Gives the tap time to reach the pager before its current item is checked.
        StartApp.run(500);
        assertEquals(page, activity.viewPager.getCurrentItem());
        return activity;
    }

    @Test
    public void procPageShowsTheChosenFile() throws Exception {
        controller = StartApp.launch(800);
        MainActivity activity = openPage(2, controller);
        Spinner spinner = activity.procTabView.findViewById(R.id.spinner_proc);
        // -1 stands for not found; if the path appears more than once, the loop keeps the last
        // match.
        int index = -1;
        for (int i = 0; i < spinner.getCount(); i++) {
            if ("/proc/version".equals(spinner.getItemAtPosition(i))) index = i;
        }
        assertTrue("spinner lists /proc/version among " + spinner.getCount(), index >= 0);
        spinner.setSelection(index);
        StartApp.run(500);
        // The lines are joined with "\n" and there is no trailing newline, the same joining that
        // ProcFileReader.read does.
        String expected = String.join("\n", Files.readAllLines(Paths.get("/proc/version")));
        assertEquals(expected, activity.procText.getText().toString());
    }

    @Test
    public void informationPageShowsAllFourSections() throws Exception {
        // Granted up front so the SIM section is built; without it, "\n\nSIM\n" would not be
        // found.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // 40 of 100 gives 40 %, and 253 gives 25.30 °C.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 253));
        controller = StartApp.launch(800);
        MainActivity activity = openPage(3, controller);
        String text = activity.deviceInfoText.getText().toString();
        int memory = text.indexOf("Memory\nTotal RAM: ");
        int battery = text.indexOf("\n\nBattery\nCharge level: 40%");
        int sim = text.indexOf("\n\nSIM\n");
        int device = text.indexOf("\n\nDevice\n");
        // Memory opens the text, and the other sections follow in this order, each after a blank
        // line.
        assertTrue(text, memory == 0 && battery > memory && sim > battery && device > sim);
        // ": Linux version" checks that a kernel description reached the page after its label.
        assertTrue(text, text.contains("25.30 \u00b0C") && text.contains(": Linux version"));
    }

    @Test
    public void shareSendsThePageText() throws Exception {
        controller = StartApp.launch(800);
        MainActivity activity = openPage(2, controller);
        String shown = activity.procText.getText().toString();
        assertTrue(shown.length() > 0);
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_share).isVisible());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));
        // Sharing starts a chooser, and the ACTION_SEND intent it wraps is its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(shown, sent.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing the app also goes through a chooser, and its text begins with a web address.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share_app));
        sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));
    }

    @Test
    public void appInfoShareDialogCopiesOrShares() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppInfoActivity.class)
                .putExtra("extra_base_info", "base").putExtra("extra_full_info", "full");
        // Created only: onResume starts the integrity check, whose reaction closes the screen.
        AppInfoActivity info = Robolectric.buildActivity(AppInfoActivity.class, open).create().get();
        // The shared text is the app name, the base info and the full info, separated by blank
        // lines.
        String expected = info.getString(R.string.app_name) + "\n\nbase\n\nfull";
        assertTrue(info.onOptionsItemSelected(new RoboMenuItem(R.id.action_info_share)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Two entries: item 0 copies to the clipboard and item 1 opens a chooser.
        assertEquals(2, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(0);
        ClipboardManager clipboard = info.getSystemService(ClipboardManager.class);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(dialog).clickOnItem(1);
        // Sharing wraps the same combined text in a chooser, like the share item on the proc page.
        Intent sent = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
