/*
 * Stores a loaded Google App Open ad on the shared AdManager, clears it on failure, and attaches a
 * type 1 full-screen listener.
 */
package app.ads;

import com.belromex.activity.extensions.AdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.Objects;

/**
 * Stores the loaded App Open ad and the time it was loaded.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager manager;

    public AppOpenLoadCallback(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.appOpenAd = null;
        Objects.toString(loadAdError);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        // Stamped with the load time in epoch milliseconds, even though the field name says shown.
        this.manager.lastAppOpenShownTime = new Date().getTime();
        this.manager.appOpenAd = appOpenAd;
        // Type 1 makes the listener clear isAdDisplayed on dismissal or show failure.
        this.manager.appOpenAd.setFullScreenContentCallback(new AdFullScreenListener(this, 1));
    }
}
