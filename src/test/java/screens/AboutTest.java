/*
 * Launches the app, picks About from the main menu, builds About from the captured intent, and
 * checks its text, the github link intent, and that accept finishes it.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belromex.activity.R;
import com.belromex.activity.ui.About;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import start.StartApp;

/** The menu's About shows version, licence, links and year; github opens its link; accept closes. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Ends the launched activity and drains the looper between tests.
     */
    @After
    public void stopActivities() throws InterruptedException {
        StartApp.stopAll();
    }


    @Test
    public void aboutFromMenuShowsTextOpensGithubAndAcceptCloses() throws Exception {
        // Even with 0, StartApp.run performs one 50 ms looper round, so the main screen's startup
        // tasks have run.
        Activity main = StartApp.launch(0).get();
        shadowOf(main).clickMenuItem(R.id.action_about);
        // Uses the intent that the menu click started, so About receives exactly what MainActivity
        // sends.
        Intent toAbout = OnboardingTest.started(main, About.class);
        About about = Robolectric.buildActivity(About.class, toAbout).setup().get();

        String text = ((TextView) about.findViewById(R.id.text_about)).getText().toString();
        // The text must begin with the app name, then the version line, then the build and patch
        // line.
        assertTrue(text, text.startsWith(about.getString(R.string.app_name) + " v1.92\nBuild: 192, Patch: 0\n"));
        assertTrue(text, text.contains(about.getString(R.string.app_license)));
        assertTrue(text, text.contains("https://vendor.example/eula"));
        assertTrue(text, text.contains("support@vendor.example"));
        assertTrue(text, text.contains(about.getString(R.string.app_translation_help)));
        // The year range ends with the current calendar year at test time.
        assertTrue(text, text.endsWith("2017 – " + Calendar.getInstance().get(Calendar.YEAR) + " ©"));

        about.githubButton.performClick();
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://vendor.example/github", link.getDataString());

        // clickMenuItem returns true only when the activity handles the item.
        assertTrue(shadowOf(about).clickMenuItem(R.id.action_about_accept));
        assertTrue(about.isFinishing());
    }
}
