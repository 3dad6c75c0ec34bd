// Stand-in for Yandex Mobile Ads InitializationListener (compile and run support).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
