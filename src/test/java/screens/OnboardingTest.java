package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belromex.activity.ui.BoardActivity;
import com.belromex.activity.ui.PermissionsActivity;
import com.belromex.activity.ui.PremiumActivity;
import com.belromex.activity.ui.RateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.StartApp;

/** A first launch walks Board -> Rate -> Permissions -> Premium and stores "boarding". */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @After
    public void stopActivities() throws InterruptedException {
        StartApp.stopAll();
    }


    /** Every intent the activity started, in the order it started them (Robolectric hands out the last first). */
    static List<Intent> startedAll(Activity from) {
        List<Intent> all = new ArrayList<>();
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            all.add(0, i);
        }
        return all;
    }

    /**
     * Creates and resumes the screen as the system does, but runs no looper task yet: the integrity
     * reaction its onResume posts (AppHelpers.q, which closes it) waits until the test lets the looper run.
     */
    static <T extends Activity> T resumed(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume().get();
    }

    /** The activity of the wanted class that the given one started, or null. */
    static Intent started(Activity from, Class<?> wanted) {
        for (Intent i : startedAll(from)) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(wanted.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void firstLaunchWalksOnboardingInOrderAndStoresBoarding() throws Exception {
        Activity main = StartApp.launch(0).get();
        Intent toBoard = started(main, BoardActivity.class);

        // Each screen is used before the looper runs the integrity reaction posted from its onResume.
        BoardActivity board = resumed(BoardActivity.class, toBoard);
        board.nextButton.performClick();
        Intent toRate = started(board, RateActivity.class);
        assertTrue(toRate.getBooleanExtra("from_onboarding", false));
        assertTrue(board.isFinishing());

        RateActivity rate = resumed(RateActivity.class, toRate);
        assertTrue(rate.fromOnboarding);
        rate.rateButton.performClick();
        List<Intent> fromRate = startedAll(rate);
        Intent store = fromRate.get(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + rate.getPackageName(), store.getDataString());
        assertTrue(app.prefs.Prefs.getBoolean("offerRate"));
        Intent toPermissions = fromRate.get(1);
        assertEquals(PermissionsActivity.class.getName(), toPermissions.getComponent().getClassName());
        assertTrue(toPermissions.getBooleanExtra("from_onboarding", false));
        assertTrue(rate.isFinishing());

        PermissionsActivity permissions = resumed(PermissionsActivity.class, toPermissions);
        permissions.nextButton.performClick();
        PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        assertEquals(1011, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        assertFalse(permissions.isFinishing());
        assertFalse(app.prefs.Prefs.getBoolean("boarding"));
        // The system answers the request.
        permissions.onRequestPermissionsResult(1011, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent toPremium = started(permissions, PremiumActivity.class);
        assertTrue(toPremium.getBooleanExtra("from_onboarding", false));
        assertTrue(permissions.isFinishing());

        // The next launch reads "boarding" and no longer opens the onboarding.
        Activity again = StartApp.launch(0).get();
        assertEquals(null, started(again, BoardActivity.class));
    }
}
