/*
 * Robolectric tests of MainActivity's ad manager for a free user: the first builds the activity up
 * to visible, idles the main looper, and checks the banner, the logged impressions and the
 * app-open ad. It then stops and restarts the activity to act as a return from background, and
 * resumes it to read the consent status. The second test calls the load-failure callbacks
 * directly, checks that each attempt counter stops at two, then advances the looper past the retry
 * delay so every ad reloads and its counter resets. Activities registered through StartApp.track
 * are destroyed after each test by StartApp.stopAll.
 */
package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.belromex.activity.App;
import com.belromex.activity.extensions.AdManager;
import com.belromex.activity.ui.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.ump.ConsentInformation;
import com.yandex.mobile.ads.common.AdRequestError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.ads.AdLoadFailureListener;
import app.ads.BannerAdListener;
import app.ads.InterstitialLoadCallback;
import app.ads.RewardedLoadCallback;

import start.StartApp;

/** Consent, banner and app-open ad for a free user, and the ad load retries. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Destroys the tracked activities and drains the looper, so timers or tasks posted in one test
     * cannot fire during the next.
     */
    @After
    public void stopActivities() throws InterruptedException {
        StartApp.stopAll();
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs the tasks that fall due;
        // it does not sleep, so background threads get no real time here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * ShadowLog keeps entries until it is cleared, so this count is cumulative; that is why the
     * first test clears the log before the restart and the second compares against a baseline.
     */
    private static int impressions() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("app_event")) {
            n += "app_impression".equals(item.msg) ? 1 : 0;
        }
        return n;
    }

    // The integrity check runs from onResume and finishes MainActivity once its reaction is
    // posted, so the banner and the return from background happen while started, before it.
    @Test
    public void freeUserGetsBannerAppOpenAdAndConsent() {
        // Starts with the static flag cleared, so the later check that stop() sets it reflects
        // this run's lifecycle.
        App.fromBackground = false;
        // Stops at visible without resume, so the banner views are attached before the integrity
        // check can finish the activity.
        ActivityController<MainActivity> controller =
                StartApp.track(Robolectric.buildActivity(MainActivity.class)).create().start().postCreate(null).visible();
        idle(300);
        MainActivity main = controller.get();
        AdManager ads = main.adManager;
        assertTrue(main.vipItem.isVisible());
        assertEquals(View.VISIBLE, ads.bannerContainer.getVisibility());
        assertEquals(View.VISIBLE, ads.adView.getVisibility());
        assertTrue(ads.adView.getAdListener() instanceof BannerAdListener);
        // Exactly one impression from showing the banner.
        assertEquals(1, impressions());
        assertNotNull(ads.appOpenAd);

        // After this clear, the count at the end holds only what the return from background logs.
        ShadowLog.clear();
        // stop() sets the flag; restart() consumes it and begins the app-open ad, which is
        // expected to be in progress but not yet displayed.
        controller.stop();
        assertTrue(App.fromBackground);
        controller.restart();
        idle(0);
        assertFalse(App.fromBackground);
        assertTrue(ads.isAdInProgress);
        assertFalse(ads.isAdDisplayed);
        assertEquals(1, impressions());

        controller.resume();
        idle(0);
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, ads.consentInformation.getConsentStatus());
    }

    @Test
    public void failedLoadsRetryTwiceThenReload() {
        // Only created, never resumed, so the integrity check never runs during the retries.
        MainActivity main = StartApp.track(Robolectric.buildActivity(MainActivity.class)).create().get();
        idle(300);
        AdManager ads = main.adManager;
        LoadAdError invalid = new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "invalid");

        // AdMob interstitial: a retryable error goes to the second network and is not counted;
        // others are retried twice (kind 13), then the counter stays.
        InterstitialLoadCallback interstitial = new InterstitialLoadCallback(ads);
        // A no-fill error switches to the second network without counting an attempt; idle(0) runs
        // the posted load of its interstitial.
        interstitial.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "no fill"));
        assertEquals(0, ads.yandexInterstitialAttempts);
        idle(0);
        assertNotNull(ads.yandexInterstitialAd);
        // Three failures leave the counter at 2, so the third failure is not counted.
        for (int i = 0; i < 3; i++) {
            interstitial.onAdFailedToLoad(invalid);
        }
        assertEquals(2, ads.yandexInterstitialAttempts);
        assertNull(ads.interstitialAd);

        // AdMob rewarded (kind 17) and the second network's interstitial (kind 14).
        RewardedLoadCallback rewarded = new RewardedLoadCallback(ads);
        AdLoadFailureListener yandex = new AdLoadFailureListener(ads, 0);
        // Cleared so that the non-null check after the delay proves a fresh reload.
        ads.yandexInterstitialAd = null;
        for (int i = 0; i < 3; i++) {
            rewarded.onAdFailedToLoad(invalid);
            // The assertions below show the rewarded failures counted in interstitialLoadAttempts
            // and the second network's failures in yandexRewardedAttempts.
            yandex.onAdFailedToLoad(new AdRequestError(3, "no fill"));
        }
        assertEquals(2, ads.interstitialLoadAttempts);
        assertEquals(2, ads.yandexRewardedAttempts);

        // Banner (kind 15).
        BannerAdListener banner = (BannerAdListener) ads.adView.getAdListener();
        // Baseline, because this test never clears the log.
        int before = impressions();
        for (int i = 0; i < 3; i++) {
            banner.onAdFailedToLoad(invalid);
        }
        assertEquals(2, ads.bannerLoadAttempts);

        // Nothing has reloaded after 4900 ms of looper time, but everything has by 5100 ms, so the
        // retry delay falls between the two.
        idle(4900);
        assertNull(ads.interstitialAd);
        idle(200);
        assertNotNull(ads.interstitialAd);
        assertEquals(0, ads.yandexInterstitialAttempts);
        assertNotNull(ads.rewardedAd);
        assertEquals(0, ads.interstitialLoadAttempts);
        assertNotNull(ads.yandexInterstitialAd);
        assertEquals(0, ads.bannerLoadAttempts);
        // The reloads log exactly two more impressions.
        assertEquals(before + 2, impressions());
    }
}
