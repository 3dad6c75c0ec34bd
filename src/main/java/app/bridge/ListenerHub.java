package app.bridge;

import com.belromex.activity.extensions.AdManager;
import com.belromex.activity.ui.MainActivity;
import com.belromex.activity.ui.PremiumActivity;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import app.handlers.MainActivityRefresher;

/**
 * One class for several small listeners; {@link #kind} says which one an instance is, and
 * {@link #target} is what it works on:
 * - {@link #KIND_PREMIUM_STATE}: target is MainActivity; {@link #deliver(int)} receives the outcome
 *   of a billing check and shows the premium state (vip menu item, banner views).
 * - 24: target is an AdManager; the Yandex rewarded ad load listener.
 * - other kinds (e.g. 10 from AnimationHandler, a font callback holder read by TaskRunnable kind
 *   12) only hold their target.
 */
public final class ListenerHub implements RewardedAdLoadListener {
    public static final int KIND_PREMIUM_STATE = 0;
    public static final int KIND_YANDEX_REWARDED = 24;

    public final int kind;
    public final Object target;
    public final MainActivityRefresher refresher;

    public ListenerHub(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.refresher = null;
    }

    public ListenerHub(MainActivity activity, MainActivityRefresher refresher) {
        this.kind = KIND_PREMIUM_STATE;
        this.target = activity;
        this.refresher = refresher;
    }

    /**
     * Outcome of a billing check (0 premium found, 1 none, 2 recent check reused, 3 no Play
     * services or Play Store, 4 failed). Whatever it is, the premium state is read again and shown
     * on the main thread: with premium the vip item and all banner views are hidden.
     */
    public void deliver(int state) {
        if (kind != KIND_PREMIUM_STATE) {
            return;
        }
        final MainActivity activity = (MainActivity) target;
        activity.runOnUiThread(() -> {
            boolean premium = PremiumActivity.hasPremiumAccess();
            if (activity.vipItem != null) {
                activity.vipItem.setVisible(!premium);
            }
            AdManager adManager = activity.adManager;
            if (premium && adManager != null) {
                AdManager.setViewVisible(adManager.bannerContainer, false);
                AdManager.setViewVisible(adManager.adView, false);
                AdManager.setViewVisible(adManager.yandexBannerView, false);
            }
        });
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        if (kind == KIND_YANDEX_REWARDED) {
            ((AdManager) target).yandexRewardedAd = rewardedAd;
        }
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        if (kind == KIND_YANDEX_REWARDED) {
            // A failed load clears the ad and is not retried.
            ((AdManager) target).yandexRewardedAd = null;
        }
    }
}
