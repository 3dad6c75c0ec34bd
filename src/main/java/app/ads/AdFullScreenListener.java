/*
 * Handles Google full-screen ad events for interstitial, app open and rewarded ads, chosen by a
 * type code fixed at construction. Each load callback builds one of these for the ad it just
 * stored on the shared AdManager, so the listener reaches that manager through the callback.
 * Dismissal and show failure clear the stored ad or the display flag, and dismissal reloads
 * interstitial and rewarded ads. Clicks and impressions log the same event for every type.
 */
package app.ads;

import app.util.AppHelpers;

import com.belromex.activity.extensions.AdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class AdFullScreenListener extends FullScreenContentCallback {
    /**
     * The load callback that created this listener; it is cast to the class matching type to reach
     * its AdManager.
     */
    public final AdLoadCallback callback;
    /**
     * 0 means interstitial, 1 means app open, and any other value means rewarded; it must agree
     * with the class of callback or the casts throw ClassCastException.
     */
    public final int type;

    public AdFullScreenListener(AdLoadCallback obj, int i) {
        this.type = i;
        this.callback = obj;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                AdManager adManager = ((InterstitialLoadCallback) this.callback).manager;
                // The reference is cleared before loading a new interstitial, so a dismissed ad is
                // not kept as the current one.
                adManager.interstitialAd = null;
                AdManager.loadInterstitialAd(adManager);
                return;
            case 1:
                ((AppOpenLoadCallback) this.callback).manager.isAdDisplayed = false;
                return;
            default:
                AdManager adManager2 = ((RewardedLoadCallback) this.callback).manager;
                adManager2.rewardedAd = null;
                AdManager.loadRewardedAd(adManager2);
                // Whatever its previous value, adRequested ends up false after a rewarded ad is
                // dismissed.
                if (adManager2.adRequested) {
                    adManager2.adRequested = false;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        // All three branches log the same "app_click" event, so type makes no difference here.
        switch (this.type) {
            case 0:
                AppHelpers.logEvent("app_click");
                return;
            case 1:
                AppHelpers.logEvent("app_click");
                return;
            default:
                AppHelpers.logEvent("app_click");
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.type) {
            case 0:
                AdManager adManager = ((InterstitialLoadCallback) this.callback).manager;
                adManager.interstitialAd = null;
                // Unlike dismissal, a failed show does not reload; it clears the ad and calls the
                // manager's showConsentForm.
                adManager.showConsentForm();
                return;
            case 1:
                ((AppOpenLoadCallback) this.callback).manager.isAdDisplayed = false;
                return;
            default:
                Objects.toString(adError);
                AdManager adManager2 = ((RewardedLoadCallback) this.callback).manager;
                adManager2.rewardedAd = null;
                adManager2.showConsentForm();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.type) {
            case 0:
                AppHelpers.logEvent("app_impression");
                return;
            case 1:
                AppHelpers.logEvent("app_impression");
                return;
            default:
                AppHelpers.logEvent("app_impression");
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                ((InterstitialLoadCallback) this.callback).manager.showConsentForm();
                return;
            // App open ads take no action when shown.
            case 1:
                return;
            default:
                ((RewardedLoadCallback) this.callback).manager.showConsentForm();
                return;
        }
    }
}
