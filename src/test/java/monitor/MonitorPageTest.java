/*
 * Drives MainActivity's monitor page from end to end under Robolectric. The tests feed battery,
 * traffic and memory readings into the emulated system and call StartApp with spans of
 * milliseconds. They then check the text views and the single series of each graph. One test
 * checks the readings; the other checks the update-period dialog, the clear item and the
 * rescheduling that follows. After each test, stopTimers calls StartApp.stopAll.
 */
package monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.RadioButton;

import com.belromex.activity.R;
import com.belromex.activity.ui.MainActivity;
import com.jjoe64.graphview.GraphView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTrafficStats;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import app.handlers.ConfirmDialogListener;
import app.handlers.UpdateDelayRadioListener;
import app.prefs.Prefs;
import graph.DataPoint;
import start.StartApp;

/** The monitor page as the app runs it: launcher activity, real timers, readings in the views and graphs. */
@RunWith(RobolectricTestRunner.class)
public class MonitorPageTest {
    /**
     * Holds the controller of the activity that each test starts.
     */
    private ActivityController<?> controller;

    @After
    public void stopTimers() throws InterruptedException {
        StartApp.stopAll();
    }

    /**
     * Returns the points of the only series on the graph with that id inside the monitor tab, and
     * fails the test if that graph has no series or more than one.
     */
    static List<DataPoint> points(MainActivity activity, int graphId) {
        GraphView graph = activity.monitorTabView.findViewById(graphId);
        assertEquals(1, graph.getSeries().size());
        return graph.getSeries().get(0).getPoints();
    }

    /** Robolectric's ActivityManager knows no memory unless a test sets it. */
    static void memory4GbWith1Free() {
        // These values make free/total exactly 25 %: 1 << 30 is 1073741824 bytes, so this is 1 GiB
        // free of 4 GiB.
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        mem.totalMem = 4L << 30;
        mem.availMem = 1L << 30;
        ActivityManager am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        ((ShadowActivityManager) Shadow.extract(am)).setMemoryInfo(mem);
    }

    /**
     * Compares within 0.001 because y values are doubles, such as 25.3 derived from a temperature
     * extra of 253.
     */
    static boolean hasY(List<DataPoint> points, double y) {
        for (DataPoint p : points) if (Math.abs(p.y - y) < 1e-3) return true;
        return false;
    }

    @Test
    public void readingsReachTheViewsAndTheGraphs() throws Exception {
        // Sent before launch so the battery readers find a sticky broadcast at once; 253 is shown
        // as 25.30 °C, so the extra counts tenths of a degree.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 253).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100));
        // These are the starting counters; the values set after launch give the deltas that the
        // traffic graphs plot.
        ShadowTrafficStats.setTotalRxBytes(10_000);
        ShadowTrafficStats.setTotalTxBytes(20_000);
        controller = StartApp.launch(1200);
        // The integrity check's reaction has finished the screen by now; Robolectric keeps it and its timers.
        MainActivity activity = (MainActivity) controller.get();
        // Memory is set after launch, so the RAM text and points asserted below come from samples
        // taken during the run that follows.
        memory4GbWith1Free();
        // One period (1000 ms by default) moves 3000 bytes in and 1000 out.
        ShadowTrafficStats.setTotalRxBytes(13_000);
        ShadowTrafficStats.setTotalTxBytes(21_000);
        // Gives the app time for further samples at the default period, enough for the CPU and
        // load graphs to hold at least two points each.
        StartApp.run(2300);

        // 1 GB free of 4 GB is 25.00 %, the same figure as the last RAM point.
        assertEquals("RAM free: 1.00 GB / 4.00 GB (25.00 %)", activity.memText.getText().toString());
        List<DataPoint> ram = points(activity, R.id.line_ram);
        assertEquals(25.0, ram.get(ram.size() - 1).y, 1e-3);
        // The first RAM point sits at x = 1, so x counts samples starting from one.
        assertEquals(1.0, ram.get(0).x, 0);

        // The CPU and load figures come from the host's own /proc files, so only their format is
        // checked here.
        assertTrue(activity.cpuText.getText().toString(), activity.cpuText.getText().toString().matches("CPU: \\d+\\.\\d\\d %"));
        assertTrue(points(activity, R.id.line_cpu).size() >= 2);
        // /proc/loadavg always counts at least one process.
        assertTrue(activity.avgText.getText().toString(),
                activity.avgText.getText().toString().matches("Load: [\\d.]+ / [\\d.]+ / [\\d.]+ \\(\\d+/[1-9]\\d*\\)"));
        assertTrue(points(activity, R.id.line_avg).size() >= 2);
        // The disk line is checked only where the host has a readable, non-empty /proc/diskstats.
        if (Files.isReadable(Paths.get("/proc/diskstats"))
                && !new String(Files.readAllBytes(Paths.get("/proc/diskstats"))).isEmpty()) {
            assertTrue(activity.diskText.getText().toString().matches("Disk: \\d+ reads, \\d+ writes"));
        }

        assertTrue(hasY(points(activity, R.id.line_traffic_rx), 3000));
        assertTrue(hasY(points(activity, R.id.line_traffic_tx), 1000));
        GraphView rxGraph = activity.monitorTabView.findViewById(R.id.line_traffic_rx);
        // 3000 B/s appears as 2.93 KB/s (3000 / 1024), so a KB here is 1024 bytes; the minimum of
        // 0 means the series also holds a zero-rate point.
        assertEquals("Min/Max: 0 B/s / 2.93 KB/s", rxGraph.getTitle());

        assertEquals("Temperature: 25.30 °C", activity.batteryTempText.getText().toString());
        assertEquals("Voltage: 4100 mV", activity.batteryVoltageText.getText().toString());
        assertTrue(hasY(points(activity, R.id.line_batt), 25.3));
        assertTrue(hasY(points(activity, R.id.line_batv), 4100));
        GraphView batv = activity.monitorTabView.findViewById(R.id.line_batv);
        // The voltage never changes from 4100 mV, so the minimum and the maximum in the title are
        // equal.
        assertEquals("Min/Max: 4100 mV / 4100 mV", batv.getTitle());
    }

    @Test
    public void menuChangesThePeriodAndClearsTheGraphs() throws Exception {
        memory4GbWith1Free();
        ShadowTrafficStats.setTotalRxBytes(10_000);
        ShadowTrafficStats.setTotalTxBytes(20_000);
        // Built step by step instead of with StartApp.launch so the menu can open before the
        // looper runs; the controller still passes through StartApp.track.
        controller = StartApp.track(Robolectric.buildActivity(MainActivity.class)).create().start().postCreate(null).resume();
        MainActivity activity = (MainActivity) controller.get();

        // Before the looper runs the integrity check's reaction, the menu's dialog can open.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_update));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Unset update_delay reads as 1: the 1 s choice is checked.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioVFast)).isChecked());
        // Choosing the 5 s option stores 3 in update_delay, and the asserts below show that it
        // maps to 5000 ms.
        dialog.findViewById(R.id.radioNormal).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
        assertEquals(3, Prefs.getInt(1, "update_delay"));
        assertEquals(5000, activity.updateDelayMs);

        // The screen is wired and its updaters start at the chosen 5 s: one sample in 3.5 s, not four.
        controller.visible();
        StartApp.run(3500);
        assertTrue(activity.isFinishing()); // the check's reaction, as coded
        int[] graphs = {R.id.line_ram, R.id.line_avg, R.id.line_cpu, R.id.line_traffic_rx,
                R.id.line_traffic_tx, R.id.line_batt, R.id.line_batv};
        // The same single-sample count must hold for all seven graphs, one graph per reading.
        for (int id : graphs) assertEquals(1, points(activity, id).size());

        // The clear item empties every series at once, without waiting for a timer tick.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_clear));
        for (int id : graphs) assertEquals(0, points(activity, id).size());

        // Confirming 0.5 s reschedules the running updaters; the fresh series count from x = 1.
        new UpdateDelayRadioListener().onCheckedChanged(null, R.id.radioRealtime);
        // As in periodChoiceMapsToMilliseconds, the radio listener stores the choice and this
        // positive click applies it; no dialog has to be on screen.
        new ConfirmDialogListener(activity, 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
        // At 500 ms, a span of 1.3 s leaves room for at least two samples.
        StartApp.run(1300);
        List<DataPoint> ram = points(activity, R.id.line_ram);
        assertTrue("samples: " + ram.size(), ram.size() >= 2);
        // After the clear, the x values start again at 1 instead of continuing the old count.
        assertEquals(1.0, ram.get(0).x, 0);
    }
}
