/*
 * Robolectric tests of the branches in the rating, permission and onboarding screens, with
 * AppMetrica.reportEvent shadowed to record each event into a static list. Screens are opened
 * either from the main menu or with an explicit intent carrying from_onboarding, and resumed
 * before the looper runs, so the integrity reaction posted from onResume has not yet closed them.
 * The last test instead lets the looper run until that reaction finishes each screen.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.belromex.activity.R;
import com.belromex.activity.ui.BoardActivity;
import com.belromex.activity.ui.PermissionsActivity;
import com.belromex.activity.ui.PremiumActivity;
import com.belromex.activity.ui.RateActivity;

import io.appmetrica.analytics.AppMetrica;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import start.StartApp;

/** Branches of the onboarding, rating and permission screens: where Rate goes on, which reviews are reported, close vs next, the integrity reaction. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenBranchesTest.ReportedEvents.class)
public class ScreenBranchesTest {
    /**
     * Destroys the tracked activities and drains the looper so no posted task reaches the next
     * test.
     */
    @After
    public void stopActivities() throws InterruptedException {
        StartApp.stopAll();
    }


    /** Test-only: records what the app hands to the AppMetrica stand-in. */
    @Implements(value = AppMetrica.class, isInAndroidSdk = false)
    public static class ReportedEvents {
        /**
         * Static and shared across tests; a test clears it before counting.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void reportEvent(String name, Map<String, Object> attributes) {
            // Joins the name with the map's toString, so a call gives e.g.
            // "app_review{review=Works well}".
            events.add(name + attributes);
        }
    }

    /**
     * An explicit component in the app's package, flagged as coming from onboarding.
     */
    private static Intent onboarding(Class<?> screen) {
        return new Intent().setClassName("com.belromex.activity", screen.getName()).putExtra("from_onboarding", true);
    }

    /** Opens the review dialog, types the review and presses its button (the dialog delivers the press through the looper). */
    private static void review(RateActivity rate, String text) {
        rate.feedbackButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        // The press reaches the dialog's handler only through the looper, hence the idle that
        // follows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateFromMenuClosesAndOnlyAWrittenReviewIsReported() throws Exception {
        Activity main = StartApp.launch(0).get();
        shadowOf(main).clickMenuItem(R.id.action_rate);
        RateActivity fromMenu = OnboardingTest.resumed(RateActivity.class, OnboardingTest.started(main, RateActivity.class));
        assertFalse(fromMenu.fromOnboarding);
        // Opened from the menu, rating starts only the store link and finishes, with no step to
        // the permission screen.
        fromMenu.rateButton.performClick();
        List<Intent> started = OnboardingTest.startedAll(fromMenu);
        assertEquals(1, started.size());
        assertEquals("market://details?id=" + fromMenu.getPackageName(), started.get(0).getDataString());
        assertTrue(fromMenu.isFinishing());

        // Cleared so that only the events from the two screens below are counted.
        ReportedEvents.events.clear();
        RateActivity empty = OnboardingTest.resumed(RateActivity.class, onboarding(RateActivity.class));
        // Empty text reports nothing, yet still thanks the user and moves on to the permission
        // screen within onboarding.
        review(empty, "");
        assertTrue(ReportedEvents.events.isEmpty());
        assertEquals(empty.getString(R.string.app_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(OnboardingTest.started(empty, PermissionsActivity.class).getBooleanExtra("from_onboarding", false));

        RateActivity written = OnboardingTest.resumed(RateActivity.class, onboarding(RateActivity.class));
        review(written, "Works well");
        // Only the non-empty text is reported, as the single recorded event.
        assertEquals("[app_review{review=Works well}]", ReportedEvents.events.toString());
    }

    @Test
    public void permissionsNextNeedsThePermissionAndOnlyOnboardingLeadsToPremium() {
        // Opened outside onboarding without the phone permission: next sends the user to the app's settings.
        PermissionsActivity asked = OnboardingTest.resumed(PermissionsActivity.class, new Intent());
        // Without the phone permission, next opens the app's details in system settings and leaves
        // the screen open with boarding unset.
        asked.nextButton.performClick();
        Intent settings = shadowOf(asked).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + asked.getPackageName(), settings.getDataString());
        assertFalse(asked.isFinishing());
        assertFalse(app.prefs.Prefs.getBoolean("boarding"));

        // With the permission granted, next ends onboarding at once; outside onboarding no premium screen follows.
        shadowOf(asked.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Once the permission is granted, the same button finishes the screen and sets boarding.
        asked.nextButton.performClick();
        assertTrue(asked.isFinishing());
        assertTrue(app.prefs.Prefs.getBoolean("boarding"));
        // Outside onboarding nothing at all is started.
        assertTrue(OnboardingTest.startedAll(asked).isEmpty());

        // Close from onboarding skips the check and, for a free user, leads to the premium screen.
        app.prefs.Prefs.put("boarding", false);
        // boarding was reset just before this, so the write made by the close path can be seen.
        PermissionsActivity closed = OnboardingTest.resumed(PermissionsActivity.class, onboarding(PermissionsActivity.class));
        closed.closeButton.performClick();
        assertTrue(app.prefs.Prefs.getBoolean("boarding"));
        assertTrue(OnboardingTest.started(closed, PremiumActivity.class).getBooleanExtra("from_onboarding", false));
        // Close never requests the permission.
        assertNull(shadowOf(closed).getLastRequestedPermission());
        assertTrue(closed.isFinishing());
    }

    @Test
    public void integrityReactionClosesEachOnboardingScreenOnceTheLooperRuns() throws Exception {
        Class<?>[] screens = {BoardActivity.class, RateActivity.class, PermissionsActivity.class};
        for (Class<?> screen : screens) {
            // setup() includes resume, so each screen posts its integrity reaction.
            Activity shown = Robolectric.buildActivity(screen.asSubclass(Activity.class), onboarding(screen)).setup().get();
            // Up to 60 rounds of 50 ms, about three seconds of real and looper time, stopping
            // early once the screen is finishing.
            for (int i = 0; i < 60 && !shown.isFinishing(); i++) {
                StartApp.run(50);
            }
            assertTrue(screen.getSimpleName(), shown.isFinishing());
            // The reaction closes the screen without starting anything.
            assertTrue(screen.getSimpleName(), OnboardingTest.startedAll(shown).isEmpty());
        }
        // None of these closes marks onboarding as done.
        assertFalse(app.prefs.Prefs.getBoolean("boarding"));
    }
}
