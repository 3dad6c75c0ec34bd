/*
 * Checks the parsing and arithmetic behind the monitor page directly. CpuInfo, LoadAverageInfo and
 * DiskInfo are given fixed /proc texts. A StatsTask is then run by hand on a SnapshotHolder whose
 * readers are replaced, by reflection, with fakes that return queued texts. The last test walks
 * every update-period choice through the radio listener and applyUpdateDelay.
 */
package monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.ActivityManager;
import android.view.View;

import com.belromex.activity.R;
import com.belromex.activity.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import app.handlers.MainActivityResultListener;
import app.handlers.UpdateDelayRadioListener;
import app.monitor.RepeatingTimer;
import app.monitor.StatsTask;
import readers.ProcFileReader;
import app.prefs.Prefs;
import app.snapshot.SnapshotHolder;
import app.sysinfo.CpuInfo;
import app.sysinfo.DiskInfo;
import app.sysinfo.LoadAverageInfo;
import start.StartApp;

/** The rules the monitor page rests on: /proc parsing, CPU usage between samples, the period mapping. */
@RunWith(RobolectricTestRunner.class)
public class MonitorRulesTest {
    @After
    public void stopActivities() throws InterruptedException {
        StartApp.stopAll();
    }

    @Test
    public void procStatFirstLineGivesBusyAndIdle() {
        // Only the first "cpu" line counts, and total is user + nice + system (4705 + 356 + 584 =
        // 5645), so it holds busy ticks and leaves idle out.
        CpuInfo cpu = new CpuInfo("cpu  4705 356 584 3699 23 23 0 0 0 0\ncpu0 1 2 3 4 5 6 7 8 9 10\nintr 1");
        assertEquals(Arrays.asList(4705L, 356L, 584L, 3699L, 5645L),
                Arrays.asList(cpu.user, cpu.nice, cpu.system, cpu.idle, cpu.total));
        // One field that isn't a number zeroes every figure, including the 12 that parsed.
        CpuInfo broken = new CpuInfo("cpu  12 x");
        assertEquals(Arrays.asList(0L, 0L, 0L), Arrays.asList(broken.user, broken.idle, broken.total));
    }

    @Test
    public void loadavgGivesAveragesAndProcessCounts() {
        // The fourth field "3/389" splits into active and total processes, and the fifth field is
        // the last pid.
        LoadAverageInfo load = new LoadAverageInfo("0.52 1.58 12.25 3/389 12345");
        assertEquals(Arrays.asList(0.52f, 1.58f, 12.25f), Arrays.asList(load.avgNow, load.avg5, load.avg15));
        assertEquals(Arrays.asList(3L, 389L, 12345L),
                Arrays.asList(load.activeProcesses, load.totalProcesses, load.lastPid));
        // With fewer than five fields, every value stays at zero.
        LoadAverageInfo broken = new LoadAverageInfo("0.52 1.58");
        assertEquals(Arrays.asList(0f, 0f, 0L), Arrays.asList(broken.avgNow, broken.avg5, broken.totalProcesses));
    }

    @Test
    public void diskstatsSumsEveryDevice() {
        // Counting the tokens after the device name: readCount is the 1st, readTime the 4th,
        // writeCount the 5th, writeTime the 8th, workTime the 10th and ioTime the 11th.
        String sda = "   8       0 sda 100 5 800 40 200 9 1600 70 0 90 110 0 0 0 0";
        String nvme = " 259       0 nvme0n1 10 0 80 4 20 0 160 7 0 9 11";
        DiskInfo disk = new DiskInfo(sda + "\n" + nvme);
        // Each figure is the sum over both devices: for example, readCount is 100 + 10 = 110 and
        // ioTime is 110 + 11 = 121.
        assertEquals(Arrays.asList(110L, 44L, 220L, 77L, 99L, 121L),
                Arrays.asList(disk.readCount, disk.readTime, disk.writeCount, disk.writeTime, disk.workTime, disk.ioTime));
        // A short line (old partition format) makes the whole reading unusable.
        DiskInfo broken = new DiskInfo(sda + "\n   8       1 sda1 5 40 6 48");
        assertEquals(Arrays.asList(0L, 0L), Arrays.asList(broken.readCount, broken.writeCount));
    }

    /** A /proc reader that gives the queued texts in turn; "!" stands for a read that fails. */
    static ProcFileReader fake(String... texts) {
        // Texts are handed out in queue order; once the queue is empty, every further read fails
        // the way "!" does.
        Deque<String> queue = new ArrayDeque<>(Arrays.asList(texts));
        return new ProcFileReader("/fake") {
            @Override
            public String read() throws IOException {
                String text = queue.isEmpty() ? "!" : queue.poll();
                if (text.equals("!")) throw new IOException("unreadable");
                return text;
            }
        };
    }

    /**
     * Replaces a private reader field of the holder; the name must match the declared field, or
     * getDeclaredField throws NoSuchFieldException.
     */
    static void setReader(SnapshotHolder holder, String field, ProcFileReader reader) throws Exception {
        Field f = SnapshotHolder.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(holder, reader);
    }

    @Test
    public void cpuUsageComesFromTwoGoodSamples() throws Exception {
        // Cancelling the memory updater's timer keeps its readings out of the checks below.
        MainActivity activity = (MainActivity) StartApp.launch(500).get();
        ((RepeatingTimer) activity.memUpdater.timer).cancel();
        // Robolectric's ActivityManager without memory figures: no percentage and no RAM point.
        ActivityManager am = activity.getSystemService(ActivityManager.class);
        ((ShadowActivityManager) Shadow.extract(am)).setMemoryInfo(new ActivityManager.MemoryInfo());
        StartApp.run(100);
        // Clears what the launched timers plotted, so the graph counts below include only the
        // manual runs.
        activity.resetGraphs();
        SnapshotHolder holder = new SnapshotHolder(new MainActivityResultListener(activity));
        // Six texts for six runs: two good readings, three unreadable ones (text, empty and
        // IOException), then one whose idle count went down.
        setReader(holder, "cpuReader", fake(
                "cpu  100 0 0 900 0", "cpu  120 10 20 1150 0", "Permission denied", "", "!", "cpu  140 10 20 1100 0"));
        // Neither disk text parses and later reads throw, so diskText must never change.
        setReader(holder, "diskReader", fake("", "Permission denied"));
        // One good load reading is followed only by failures, so avgText keeps the first reading.
        setReader(holder, "loadReader", fake("0.50 0.40 0.30 2/100 77", "!"));
        CharSequence disk = activity.diskText.getText();
        // Running the task by hand makes each run exactly one sample.
        StatsTask task = new StatsTask(holder, 0);

        task.run(); // the first sample has nothing to compare with
        assertEquals("CPU: 0.00 %", activity.cpuText.getText().toString());
        assertEquals("Load: 0.50 / 0.40 / 0.30 (2/100)", activity.avgText.getText().toString());
        task.run(); // busy 100 -> 150, idle 900 -> 1150: 50 of 300 ticks
        // 50 / 300 = 0.16667, printed as a percentage with two decimals.
        assertEquals("CPU: 16.67 %", activity.cpuText.getText().toString());
        Object good = holder.previousCpu;
        task.run(); // unreadable samples show nothing and keep the last good one
        task.run();
        task.run();
        // Failed reads leave previousCpu as the very same object, so the next good sample is
        // compared with the second one.
        assertSame(good, holder.previousCpu);
        assertEquals("CPU: 16.67 %", activity.cpuText.getText().toString());
        assertEquals(View.VISIBLE, activity.cpuText.getVisibility());
        assertEquals(disk, activity.diskText.getText());
        assertEquals("Load: 0.50 / 0.40 / 0.30 (2/100)", activity.avgText.getText().toString());
        task.run(); // counters went back (idle 1150 -> 1100): no usable delta
        // The drop in idle alone gives the 0.00 % here, even though busy still rose from 150 to
        // 170.
        assertEquals("CPU: 0.00 %", activity.cpuText.getText().toString());
        // The three points come from runs one, two and six; the unreadable runs add none.
        assertEquals(3, MonitorPageTest.points(activity, R.id.line_cpu).size());
        // The title spans the smallest and largest plotted values, 0.00 and 16.67.
        assertEquals("Min/Max: 0.00 % / 16.67 %", activity.cpuGraph.getTitle());
        // An empty MemoryInfo gives the "N/A" text and no RAM point.
        assertEquals("RAM: N/A", activity.memText.getText().toString());
        assertEquals(0, MonitorPageTest.points(activity, R.id.line_ram).size());
    }

    @Test
    public void periodChoiceMapsToMilliseconds() {
        // The activity is built but never created; applyUpdateDelay still works on it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.get();
        activity.applyUpdateDelay();
        assertEquals(1000, activity.updateDelayMs); // unset
        // View.NO_ID, a cleared selection, maps to 500 ms like the 0.5 s choice.
        int[][] choices = {{R.id.radioRealtime, 500}, {R.id.radioVFast, 1000}, {R.id.radioFast, 2000},
                {R.id.radioNormal, 5000}, {View.NO_ID, 500}};
        for (int[] choice : choices) {
            // The listener gets no group here, so the checked id alone decides the stored value.
            new UpdateDelayRadioListener().onCheckedChanged(null, choice[0]);
            activity.applyUpdateDelay();
            assertEquals(choice[1], activity.updateDelayMs);
        }
        // A stored value that matches no choice falls back to the 1000 ms default.
        Prefs.writeInt(7, "update_delay");
        activity.applyUpdateDelay();
        assertEquals(1000, activity.updateDelayMs);
    }
}
