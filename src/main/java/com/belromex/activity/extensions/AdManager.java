/*
 * Manages AdMob and Yandex ads for MainActivity as a lifecycle observer. The constructor registers
 * it only for users without premium access. When the app returns from the background, onStart
 * shows an already-loaded app-open ad, trying AdMob first. onPause and onResume drive the AdMob
 * banner, and onDestroy releases every ad and resets the retry counters. The static load methods
 * start requests whose callbacks receive this manager, and each returns early for premium users.
 */
package com.belromex.activity.extensions;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.AdLoadFailureListener;
import app.ads.InterstitialLoadCallback;
import app.ads.RewardedLoadCallback;
import app.bridge.ListenerHub;

import com.belromex.activity.App;
import com.belromex.activity.ui.MainActivity;
import com.belromex.activity.ui.PremiumActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentInformation;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.Date;

public class AdManager implements DefaultLifecycleObserver {

    public final MainActivity activity;

    /**
     * Time in milliseconds compared in onStart; an app-open ad is shown only when less than an
     * hour has passed since it.
     */
    public long lastAppOpenShownTime;
    public com.google.android.gms.ads.appopen.AppOpenAd appOpenAd;
    public AdView adView;
    public LinearLayout bannerContainer;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    // Yandex Ad Units
    public com.yandex.mobile.ads.appopenad.AppOpenAd yandexAppOpenAd;
    public BannerAdView yandexBannerView;
    public com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitialAd;
    public com.yandex.mobile.ads.rewarded.RewardedAd yandexRewardedAd;

    /**
     * Both flags are set when an app-open ad is shown and stop onStart from showing another while
     * either is true.
     */
    public boolean isAdDisplayed = false;
    public boolean isAdInProgress = false;
    public boolean adRequested = false;

    /**
     * Per-format load attempt counters; onDestroy resets all six to zero.
     */
    public int appOpenLoadAttempts = 0;
    public int rewardedLoadAttempts = 0;
    public int interstitialLoadAttempts = 0;
    public int bannerLoadAttempts = 0;
    public int yandexInterstitialAttempts = 0;
    public int yandexRewardedAttempts = 0;

    public ConsentInformation consentInformation;

    /**
     * Premium users return before registration, so no lifecycle callback, including the app-open
     * logic in onStart, runs for them on this activity.
     */
    public AdManager(MainActivity activity, MainActivity lifecycleOwner) {
        this.activity = activity;
        if (PremiumActivity.hasPremiumAccess()) {
            return;
        }
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Offers the consent form again after an ad was shown or could not be had: it is loaded when
     * one is available, and ConsentFormLoadListener shows it only while consent is still required.
     */
    public final void showConsentForm() {
        if (PremiumActivity.hasPremiumAccess() || !app.util.AppHelpers.canShowUi(activity)) {
            return;
        }
        // Without consent information or an available form there is nothing to load, so the call
        // does nothing.
        if (consentInformation == null || !consentInformation.isConsentFormAvailable()) {
            return;
        }
        try {
            // Exceptions thrown while starting the load are ignored.
            com.google.android.ump.UserMessagingPlatform.loadConsentForm(activity,
                    new app.ads.ConsentFormLoadListener(this, activity), new app.ads.ConsentFormLoadFailureListener());
        } catch (Exception ignored) {
        }
    }

    public final void checkAds() {
        if (!PremiumActivity.hasPremiumAccess()) {
            app.util.AppHelpers.canShowUi(activity);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Shows only after a background trip, with no ad on screen, and when under 3,600,000 ms
        // (one hour) have passed since lastAppOpenShownTime: last shown 30 minutes ago gives
        // 1,800,000, which passes; while that time is still 0 the elapsed value far exceeds the
        // limit and nothing is shown.
        if (App.fromBackground && !isAdDisplayed && !isAdInProgress && new Date().getTime() - lastAppOpenShownTime < 3600000L) {
            // The flag is cleared only once these conditions hold, so a return that fails them
            // leaves it set for the next onStart.
            App.fromBackground = false;
            if (!PremiumActivity.hasPremiumAccess() && app.util.AppHelpers.canShowUi(activity)) {
                // The AdMob ad takes priority; the Yandex one is tried only when no AdMob app-open
                // ad is loaded.
                if (appOpenAd != null) {
                    isAdDisplayed = true;
                    isAdInProgress = true;
                    appOpenAd.setImmersiveMode(true);
                    appOpenAd.show(activity);
                } else {
                    if (!PremiumActivity.hasPremiumAccess()) {
                        if (app.util.AppHelpers.canShowUi(activity)) {
                            if (yandexAppOpenAd != null) {
                                isAdDisplayed = true;
                                isAdInProgress = true;
                                yandexAppOpenAd.show(activity);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Premium users get the container and both banner views hidden with GONE, and the AdMob
        // banner is not resumed.
        if (PremiumActivity.hasPremiumAccess()) {
            setViewVisible(bannerContainer, false);
            setViewVisible(adView, false);
            setViewVisible(yandexBannerView, false);
            return;
        }
        // Only a visible AdMob banner is resumed, pairing with the pause in onPause.
        if (adView != null && adView.getVisibility() == View.VISIBLE) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        checkAds();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (yandexBannerView != null) {
            yandexBannerView.destroy();
            yandexBannerView = null;
        }
        if (yandexAppOpenAd != null) {
            // Listeners are removed from the Yandex app-open and rewarded ads before their
            // references are dropped.
            yandexAppOpenAd.setAdEventListener(null);
            yandexAppOpenAd = null;
        }
        if (yandexRewardedAd != null) {
            yandexRewardedAd.setAdEventListener(null);
            yandexRewardedAd = null;
        }
        // AdMob full-screen ads and consent information are only dereferenced, with no destroy
        // call.
        if (appOpenAd != null) {
            appOpenAd = null;
        }
        if (rewardedAd != null) {
            rewardedAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (yandexInterstitialAd != null) {
            yandexInterstitialAd = null;
        }
        if (consentInformation != null) {
            consentInformation = null;
        }
        appOpenLoadAttempts = 0;
        interstitialLoadAttempts = 0;
        yandexInterstitialAttempts = 0;
        rewardedLoadAttempts = 0;
        bannerLoadAttempts = 0;
        yandexRewardedAttempts = 0;
    }

    /**
     * Null-safe; false uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    public static void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Treats no-fill, internal, mediation no-fill and network errors as worth retrying; any other
     * AdMob code, such as an invalid request, is not.
     */
    public static boolean isRetryableError(AdManager adManager, int errorCode) {
        return errorCode == com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL || errorCode == com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR
                || errorCode == com.google.android.gms.ads.AdRequest.ERROR_CODE_MEDIATION_NO_FILL || errorCode == com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR;
    }

    public static void loadInterstitialAd(AdManager adManager) {
        if (PremiumActivity.hasPremiumAccess()) {
            return;
        }
        try {
            // Results arrive in InterstitialLoadCallback with this manager; exceptions thrown
            // while starting the request are swallowed.
            InterstitialAd.load(adManager.activity, "<ADMOB_INTERSTITIAL_AD_UNIT_ID>", new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialLoadCallback(adManager));
        } catch (Exception ignored) {
        }
    }

    public static void loadRewardedAd(AdManager adManager) {
        if (PremiumActivity.hasPremiumAccess()) {
            return;
        }
        try {
            RewardedAd.load(adManager.activity, "<ADMOB_REWARDED_AD_UNIT_ID>", new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedLoadCallback(adManager));
        } catch (Exception ignored) {
        }
    }

    public static void loadYandexRewardedAd(final AdManager adManager) {
        if (PremiumActivity.hasPremiumAccess()) {
            return;
        }

        RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(adManager.activity);
        // Each call builds a fresh loader whose listener receives the manager; unlike the AdMob
        // loads, exceptions here are not caught.
        rewardedAdLoader.setAdLoadListener(new ListenerHub(adManager, 24));
        com.yandex.mobile.ads.common.AdRequestConfiguration adRequestConfiguration = new com.yandex.mobile.ads.common.AdRequestConfiguration.Builder("<YANDEX_REWARDED_AD_UNIT_ID>").build();
        rewardedAdLoader.loadAd(adRequestConfiguration);
    }

    public static void loadYandexInterstitialAd(final AdManager adManager) {
        if (PremiumActivity.hasPremiumAccess()) {
            return;
        }

        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(adManager.activity);
        interstitialAdLoader.setAdLoadListener(new AdLoadFailureListener(adManager, 0));
        com.yandex.mobile.ads.common.AdRequestConfiguration adRequestConfiguration = new com.yandex.mobile.ads.common.AdRequestConfiguration.Builder("<YANDEX_INTERSTITIAL_AD_UNIT_ID>").build();
        interstitialAdLoader.loadAd(adRequestConfiguration);
    }

}
