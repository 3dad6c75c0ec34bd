package start;

import com.belromex.activity.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belromex.activity.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;

import java.nio.file.Files;
import java.nio.file.Paths;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user opens it: the Application from the manifest, then the activity that the
 * manifest's MAIN/LAUNCHER intent names; lets the main looper run for a few update periods and
 * prints what the main screen shows. Also the test that the main screen comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** The activities that the tests started; {@link #stopAll} ends them. */
    static final List<ActivityController<?>> started = new ArrayList<>();

    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        started.add(controller);
        return controller;
    }

    /**
     * Destroys the started activities, so that the app's timers stop, lets a timer task that was
     * still running finish and handles what it posted: nothing is left to run in the next test.
     */
    public static void stopAll() throws InterruptedException {
        List<ActivityController<?>> running = new ArrayList<>(started);
        started.clear();
        for (ActivityController<?> controller : running) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() throws InterruptedException {
        stopAll();
    }

    /** Starts the launcher activity and runs the looper for about the given time. */
    public static ActivityController<? extends Activity> launch(long runMillis) throws Exception {
        hostMemory();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        Class<? extends Activity> launcherClass =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        ActivityController<? extends Activity> controller =
                track(Robolectric.buildActivity(launcherClass, launcher).setup());
        run(runMillis);
        return controller;
    }

    /** Robolectric's ActivityManager knows no memory: give it this machine's /proc/meminfo figures. */
    static void hostMemory() throws Exception {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            String[] parts = line.split("\\s+");
            if (parts[0].equals("MemTotal:")) info.totalMem = Long.parseLong(parts[1]) * 1024;
            if (parts[0].equals("MemAvailable:")) info.availMem = Long.parseLong(parts[1]) * 1024;
        }
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        ((ShadowActivityManager) Shadow.extract(manager)).setMemoryInfo(info);
    }

    /** Lets background timers run in real time while the main looper handles what they post. */
    public static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenComesUp() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = (MainActivity) launch(3500).get();
        ViewPager pager = activity.viewPager;
        assertEquals(4, pager.getAdapter().getCount());
        StringBuilder screen = new StringBuilder("Main screen\n");
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            screen.append("  page ").append(page).append(": ").append(pager.getAdapter().getPageTitle(page)).append('\n');
        }
        TextView[] texts = {activity.memText, activity.diskText, activity.diskCaptionText, activity.avgText,
                activity.cpuText, activity.rxText, activity.txText, activity.batteryTempText, activity.batteryVoltageText};
        for (TextView text : texts) {
            assertNotNull(text);
            screen.append("  ").append(activity.getResources().getResourceEntryName(text.getId()))
                    .append(": ").append(text.getText()).append('\n');
        }
        System.out.println(screen);
        assertTrue(activity.memText.getText().length() > 0);
    }
}
