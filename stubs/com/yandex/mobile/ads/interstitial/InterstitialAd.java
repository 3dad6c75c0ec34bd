// Stand-in for Yandex Mobile Ads InterstitialAd (compile and run support): a blank ad.
package com.yandex.mobile.ads.interstitial;

public class InterstitialAd {
    InterstitialAd() {
    }
}
