// Stand-in for Vungle BaseAdListener (compile-only): just the members this app overrides.
package com.vungle.ads;

public interface u_2 {
    void onAdClicked(v_2 baseAd);

    void onAdEnd(v_2 baseAd);

    void onAdFailedToLoad(v_2 baseAd, b2_2 adError);

    void onAdFailedToPlay(v_2 baseAd, b2_2 adError);

    void onAdImpression(v_2 baseAd);

    void onAdLeftApplication(v_2 baseAd);

    void onAdLoaded(v_2 baseAd);

    void onAdStart(v_2 baseAd);
}
