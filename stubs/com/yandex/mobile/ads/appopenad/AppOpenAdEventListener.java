// Stand-in for Yandex Mobile Ads AppOpenAdEventListener (compile and run support): the events the stand-in ad reports.
package com.yandex.mobile.ads.appopenad;

public interface AppOpenAdEventListener {
    void onAdShown();

    void onAdDismissed();
}
