package callbacks;

import com.yandex.mobile.ads.common.InitializationListener;

import java.util.List;

/**
 * Kind 11: the second ad network's start-up listener, given the AdManager and the ad formats. Its
 * ads are loaded later, by AdManager, only as the fallback when the first network fails, so the
 * completed start-up itself loads nothing.
 */
public final class AdNetworkInitListener implements InitializationListener {
    public final int kind;
    public final Object manager;
    public final List formats;

    public AdNetworkInitListener(int kind, Object manager, List formats, boolean unused) {
        this.kind = kind;
        this.manager = manager;
        this.formats = formats;
    }

    @Override
    public void onInitializationCompleted() {
    }
}
