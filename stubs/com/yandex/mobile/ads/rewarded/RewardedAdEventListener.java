// Stand-in for Yandex Mobile Ads RewardedAdEventListener (compile-only): no abstract members.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
