// Stand-in for Yandex Mobile Ads AppOpenAd (run support, no network): a blank ad that, when shown, reports shown and dismissed to its event listener.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AppOpenAd {
    private AppOpenAdEventListener listener;

    AppOpenAd() {
    }

    public void setAdEventListener(AppOpenAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AppOpenAdEventListener l = listener;
            if (l != null) {
                l.onAdShown();
                l.onAdDismissed();
            }
        });
    }
}
