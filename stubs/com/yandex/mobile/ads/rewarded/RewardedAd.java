// Stand-in for Yandex Mobile Ads RewardedAd (compile and run support): a blank ad.
package com.yandex.mobile.ads.rewarded;

public class RewardedAd {
    private RewardedAdEventListener listener;

    RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }
}
