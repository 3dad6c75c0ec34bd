// Stand-in for Yandex Mobile Ads BannerAdEventListener (compile-only): no abstract members.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
