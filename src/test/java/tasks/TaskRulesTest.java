/*
 * Checks, against real processes of the host, the rules behind the tasks page. startNamed forks a
 * shell that renames itself through exec -a and leaves an unreaped child behind, and the helpers
 * cmdline and state read /proc directly to compare with what ProcessEntry reports. The first test
 * covers naming and ids of one ProcessEntry and AppDetail, the second launches MainActivity on the
 * tasks tab and inspects its rows, the third calls MemoryStats.stopProcess against Robolectric's
 * ActivityManager and Process shadows. The After method destroys each started process so the
 * 30-second sleeps end with their test.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.text.TextUtils;

import com.belromex.activity.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.memory.MemoryStats;
import app.prefs.Prefs;
import app.process.ProcessEntry;
import app.sysinfo.AppDetail;
import start.StartApp;

/** The rules the tasks page rests on: /proc/<pid> reading, the app texts, one row per package, stopping. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {
    /**
     * Every process started by startNamed, destroyed after each test.
     */
    private final List<Process> started = new ArrayList<>();
    /**
     * Pid of the zombie child from the most recent startNamed call; each call overwrites the
     * previous one.
     */
    private int zombiePid;

    /** Starts a process whose cmdline is {@code name}; its finished child stays a zombie (empty cmdline). */
    private int startNamed(String name) throws Exception {
        // The shell backgrounds a half-second sleep, prints its pid, then replaces itself with
        // sleep 30 whose argv[0] is name; sleep never waits for children, so the finished child
        // stays a zombie, and process.pid() now names the renamed sleep.
        Process process = new ProcessBuilder("bash", "-c", "sleep 0.5 & echo $!; exec -a " + name + " sleep 30").start();
        started.add(process);
        // The first output line is $!, the pid of the backgrounded child.
        zombiePid = Integer.parseInt(new BufferedReader(new InputStreamReader(process.getInputStream())).readLine().trim());
        int pid = (int) process.pid();
        // Polls at most 250 times 20 ms, about 5 s, until the exec has taken effect and the child
        // has died; a timeout is not reported here, the later asserts fail instead. cmdline holds
        // NUL-separated arguments, so "name\0" followed by "30\0" still starts with name.
        for (int i = 0; i < 250 && (!cmdline(pid).startsWith(name) || !state(zombiePid).equals("Z")); i++) {
            Thread.sleep(20);
        }
        return pid;
    }

    /**
     * Raw cmdline bytes with their NUL separators; empty for a zombie.
     */
    private static String cmdline(int pid) throws IOException {
        return new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline")));
    }

    /**
     * One-letter state taken from the stat line "pid (comm) S ...".
     */
    private static String state(int pid) throws IOException {
        String stat = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/stat")));
        // The last ')' is used because comm may itself hold ')' or spaces; the state is two
        // characters after it, e.g. "812 (sleep) Z 1" has ')' at 10 and "Z" at 12.
        return stat.substring(stat.lastIndexOf(')') + 2, stat.lastIndexOf(')') + 3);
    }

    @After
    public void stopProcesses() throws InterruptedException {
        // Once the renamed sleep ends, its zombie child is reparented and reaped by the system.
        started.forEach(Process::destroy);
        StartApp.stopAll();
    }

    @Test
    public void procEntryNamesProcessesFromCmdlineOrStatAndAppTextsShowTheirIds() throws Exception {
        // The ":remote" process suffix is dropped from packageName, so all processes of one app
        // share it.
        int pid = startNamed("com.demo.app:remote");
        ProcessEntry service = new ProcessEntry(pid);
        assertEquals("com.demo.app:remote", service.name);
        assertEquals("com.demo.app", service.packageName);
        // A zombie (like a kernel thread) has an empty cmdline: the name comes from the stat line.
        assertEquals("", cmdline(zombiePid));
        assertEquals("sleep", new ProcessEntry(zombiePid).packageName);
        try {
            // Integer.MAX_VALUE is above any Linux pid limit, so /proc has no such entry and the
            // constructor must throw IOException.
            new ProcessEntry(Integer.MAX_VALUE);
            throw new AssertionError("a missing /proc entry must throw");
        } catch (IOException expected) {
        }

        // Not installed and no usage: ids come from /proc/<pid>/status, the usage text is empty.
        AppDetail app = new AppDetail(service, null);
        // The unix:uid and unix:gid owner of the /proc/<pid> directory are the process's ids, the
        // values the expected text must contain.
        Object uid = Files.getAttribute(Paths.get("/proc/" + pid), "unix:uid");
        Object gid = Files.getAttribute(Paths.get("/proc/" + pid), "unix:gid");
        // One "Key: value" line each; trim removes the trailing newline.
        assertEquals("Package: com.demo.app\nPID: " + pid + "\nUID: " + uid + "\nGID: " + gid,
                app.describeApp().toString().trim());
        assertEquals("", app.describeUsage().toString());
        assertEquals("", app.toString());
    }

    @Test
    public void listingKeepsOneSortedRowPerPackageJoiningProcessAndUsage() throws Exception {
        // Two processes of one package, the main one and :remote, which must merge into a single
        // row.
        int main = startNamed("com.demo.app");
        int remote = startNamed("com.demo.app:remote");
        TasksPageTest.usageAccess(AppOpsManager.MODE_ALLOWED);
        TasksPageTest.install("com.demo.app", "demo", 10200);
        TasksPageTest.install("com.example.chrome", "Chrome", 10123);
        // Tab 1 is the tasks page; the assertion below checks the app opens on the saved tab.
        Prefs.writeInt(1, "tab_selected");
        ActivityController<?> controller = StartApp.launch(2500);
        MainActivity activity = (MainActivity) controller.get();
        assertEquals(1, activity.viewPager.getCurrentItem());

        List<AppDetail> rows = activity.taskAdapter.shownTasks;
        Set<String> packages = new HashSet<>();
        AppDetail demo = null;
        String previous = "";
        // One pass checks that no package repeats and that each shown text (the label, or the
        // package when the label is empty) is not less than the previous one, ignoring case.
        for (AppDetail row : rows) {
            assertTrue("twice: " + row.packageName, packages.add(row.packageName));
            String shown = TextUtils.isEmpty(row.label) ? row.packageName : row.label;
            assertTrue(previous + " before " + shown, previous.compareToIgnoreCase(shown) <= 0);
            previous = shown;
            if (row.packageName.equals("com.demo.app")) demo = row;
        }
        assertTrue(packages.contains("com.example.chrome"));
        assertNotNull(demo);
        assertEquals("demo", demo.label);
        // Either process may supply the merged row's pid.
        assertTrue(demo.pid == main || demo.pid == remote);
        // The row carries the usage record that install added.
        assertNotNull(demo.usageStats);
        controller.pause().stop().destroy();
    }

    @Test
    public void stopProcessKillsTheBackgroundPackageAndOnForceThePidButNeedsAPackage() {
        // Clears kills recorded by earlier tests, so wasKilled below sees only this test.
        ShadowProcess.clearKilledProcesses();
        ActivityManager am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        // Without force only the package goes to killBackgroundProcesses, which the shadow
        // records; the pid is not killed.
        assertTrue(MemoryStats.stopProcess("org.demo.notes", 4321, false));
        assertEquals("org.demo.notes", shadowOf(am).getBackgroundPackage());
        assertFalse(ShadowProcess.wasKilled(4321));
        // With force the pid is killed as well as the package.
        assertTrue(MemoryStats.stopProcess("com.demo.app", 4322, true));
        assertEquals("com.demo.app", shadowOf(am).getBackgroundPackage());
        assertTrue(ShadowProcess.wasKilled(4322));
        // An empty or null package gives false before any call: neither the pid nor the recorded
        // background package changes.
        assertFalse(MemoryStats.stopProcess("", 4323, true));
        assertFalse(MemoryStats.stopProcess(null, 4323, true));
        assertFalse(ShadowProcess.wasKilled(4323));
        assertEquals("com.demo.app", shadowOf(am).getBackgroundPackage());
    }
}
