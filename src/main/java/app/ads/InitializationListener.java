/*
 * Once the Google Mobile Ads SDK reports initialization complete, starts loading each ad format in
 * the requested list on the shared AdManager. Rewarded loads first, then app open, then
 * interstitial; a format missing from the list is skipped. Banner entries trigger nothing here.
 */
package app.ads;

import com.belromex.activity.extensions.AdManager;
import com.belromex.activity.ui.PremiumActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;
import java.util.Objects;

/**
 * Loads the requested ad types once the Mobile Ads SDK has finished initializing.
 */
public final class InitializationListener implements OnInitializationCompleteListener {
    /**
     * Raw list expected to hold AdType values; contains is matched against enum constants.
     */
    public final List adTypes;
    public final AdManager manager;

    public InitializationListener(AdManager adManager, List list) {
        this.manager = adManager;
        this.adTypes = list;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        if (this.adTypes.contains(AdType.REWARDED)) {
            AdManager.loadRewardedAd(this.manager);
        }
        // Only the app open ad is gated by premium access; rewarded and interstitial loads do not
        // check it.
        if (this.adTypes.contains(AdType.OPEN_AD) && !PremiumActivity.hasPremiumAccess()) {
            // The result reaches the manager through AppOpenLoadCallback, which stores the ad and
            // its load time.
            AppOpenAd.load(
                    this.manager.activity,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    new AdRequest.Builder().build(),
                    new AppOpenLoadCallback(this.manager)
            );
        }
        if (this.adTypes.contains(AdType.INTERSTITIAL)) {
            AdManager.loadInterstitialAd(this.manager);
        }
        Objects.toString(initializationStatus);
    }
}
