// Stand-in for the Vungle AdMob interstitial adapter (compile-only): just the members this app uses.
package com.vungle.mediation;

import com.google.android.gms.ads.AdError;

public class VungleInterstitialAdapter {
    /** Stand-in for MediationInterstitialListener. */
    public interface Listener {
        void onAdClicked(VungleInterstitialAdapter adapter);

        void onAdOpened(VungleInterstitialAdapter adapter);

        void onAdFailedToLoad(VungleInterstitialAdapter adapter, AdError error);

        void onAdLeftApplication(VungleInterstitialAdapter adapter);

        void onAdLoaded(VungleInterstitialAdapter adapter);
    }

    public static Listener j(VungleInterstitialAdapter adapter) {
        return null;
    }
}
