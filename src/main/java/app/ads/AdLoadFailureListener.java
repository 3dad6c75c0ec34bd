/*
 * Receives Yandex load results for interstitial and app open ads and stores them on the shared
 * AdManager. Both onAdLoaded overloads act the same whatever type holds; type only selects how a
 * failure is handled.
 */
package app.ads;

import app.background.ActionRunnable;
import app.util.DialogsAndThreads;
import com.belromex.activity.extensions.AdManager;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import java.util.Objects;

public final class AdLoadFailureListener implements InterstitialAdLoadListener, AppOpenAdLoadListener {
    public final AdManager manager;
    /**
     * 0 gives interstitial failure handling; any other value gives app open handling.
     */
    public final int type;

    public AdLoadFailureListener(AdManager adManager, int i) {
        this.type = i;
        this.manager = adManager;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.manager.yandexInterstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        this.manager.yandexAppOpenAd = appOpenAd;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError error) {
        switch (this.type) {
            case 0:
                Objects.toString(error);
                AdManager adManager = this.manager;
                adManager.yandexInterstitialAd = null;
                // This branch counts with yandexRewardedAttempts: at 0 or 1 it is raised and an
                // ActionRunnable holding this listener runs after 5000 ms; at 2 or more,
                // showConsentForm is called instead.
                if (adManager.yandexRewardedAttempts < 2) {
                    adManager.yandexRewardedAttempts++;
                    DialogsAndThreads.runDelayed(new ActionRunnable(this, 14), 5000L);
                    return;
                } else {
                    adManager.showConsentForm();
                    return;
                }
            default:
                Objects.toString(error);
                // App open failures only clear the stored ad, with no delayed run.
                this.manager.yandexAppOpenAd = null;
                return;
        }
    }
}
