/*
 * Receives Google interstitial load results for the shared AdManager. Success stores the ad,
 * resets the attempt counter and attaches a type 0 full-screen listener; failure clears the ad and
 * takes one of three paths.
 */
package app.ads;

import app.background.ActionRunnable;
import app.util.DialogsAndThreads;
import com.belromex.activity.extensions.AdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Objects.toString(loadAdError);
        AdManager adManager = this.manager;
        adManager.interstitialAd = null;
        // Codes accepted by isRetryableError switch to a Yandex interstitial load instead of
        // another Google attempt.
        if (AdManager.isRetryableError(adManager, loadAdError.getCode())) {
            AdManager.loadYandexInterstitialAd(adManager);
        } else if (adManager.yandexInterstitialAttempts < 2) {
            adManager.yandexInterstitialAttempts++;
            DialogsAndThreads.runDelayed(new ActionRunnable(this, 13), 5000L);
        } else {
            adManager.showConsentForm();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AdManager adManager = this.manager;
        // Resetting here means later failures again get the full count of delayed runs.
        adManager.yandexInterstitialAttempts = 0;
        adManager.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdFullScreenListener(this, 0));
    }
}
