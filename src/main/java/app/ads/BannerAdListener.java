package app.ads;

import android.view.View;

import app.background.ActionRunnable;
import app.util.AppHelpers;
import app.util.DialogsAndThreads;
import com.belromex.activity.extensions.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The AdMob banner's listener, set by MainActivityInitTask. A failed load is retried at most twice,
 * 5000 ms apart (ActionRunnable kind 15 reloads the banner of {@link #adManager}); a load resets the count.
 */
public final class BannerAdListener extends AdListener {
    public final AdManager adManager;
    public final View rootView;

    public BannerAdListener(AdManager adManager, View rootView) {
        this.adManager = adManager;
        this.rootView = rootView;
    }

    @Override
    public void onAdLoaded() {
        adManager.bannerLoadAttempts = 0;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (adManager.bannerLoadAttempts < 2) {
            adManager.bannerLoadAttempts++;
            DialogsAndThreads.runDelayed(new ActionRunnable(this, 15), 5000L);
        }
    }

    @Override
    public void onAdClicked() {
        AppHelpers.logEvent("app_click");
    }

    @Override
    public void onAdImpression() {
        AppHelpers.logEvent("app_impression");
    }
}
