/*
 * Receives Google rewarded load results for the shared AdManager. Success stores the ad, resets
 * the attempt counter and adRequested, and attaches a type 2 full-screen listener; failure clears
 * the ad and takes one of three paths.
 */
package app.ads;

import app.background.ActionRunnable;
import app.util.DialogsAndThreads;
import com.belromex.activity.extensions.AdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdManager manager;

    public RewardedLoadCallback(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Objects.toString(loadAdError);
        AdManager adManager = this.manager;
        adManager.rewardedAd = null;
        // Codes accepted by isRetryableError switch to a Yandex rewarded load.
        if (AdManager.isRetryableError(adManager, loadAdError.getCode())) {
            AdManager.loadYandexRewardedAd(adManager);
        } else if (adManager.interstitialLoadAttempts < 2) {
            adManager.interstitialLoadAttempts++;
            DialogsAndThreads.runDelayed(new ActionRunnable(this, 17), 5000L);
        } else {
            adManager.showConsentForm();
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd2) {
        AdManager adManager = this.manager;
        // The counter is reset on success, so later failures start over at zero.
        adManager.interstitialLoadAttempts = 0;
        adManager.adRequested = false;
        adManager.rewardedAd = rewardedAd2;
        this.manager.rewardedAd.setFullScreenContentCallback(new AdFullScreenListener(this, 2));
    }
}
