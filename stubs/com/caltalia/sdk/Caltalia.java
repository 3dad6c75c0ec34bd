// Stand-in for the Caltalia billing SDK (run support, no network): answers UNPAID. No premium access; a purchase does not complete (reported as not made); a restore completes and finds nothing.
package com.caltalia.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Caltalia {
    public static final Caltalia INSTANCE = new Caltalia();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Caltalia() {
    }

    public boolean hasPremiumAccess() {
        return false;
    }

    public void purchase(Activity activity, String productId, String offerId, String accountId,
                         String profileId, boolean consumable, CaltaliaPurchaseCallback callback) {
        handler.post(() -> callback.onPurchaseResult(new CaltaliaPurchaseResult(false, "Billing unavailable")));
    }

    public void restorePurchases(CaltaliaRestoreCallback callback) {
        handler.post(() -> callback.onRestoreResult(true, null));
    }
}
