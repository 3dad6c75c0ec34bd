// Stand-in for Yandex Mobile Ads AppOpenAdLoader (run support, no network): every load delivers a blank ad at once.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class AppOpenAdLoader {
    private AppOpenAdLoadListener listener;

    public AppOpenAdLoader(Context context) {
    }

    public void setAdLoadListener(AppOpenAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AppOpenAdLoadListener l = listener;
            if (l != null) {
                l.onAdLoaded(new AppOpenAd());
            }
        });
    }
}
