package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import app.bridge.ListenerHub;
import app.prefs.Prefs;

/**
 * Follows one billing check: once connected it asks the store for the owned in-app purchases,
 * records the result ("def_oo" pref, read by PremiumActivity.hasPremiumAccess, and the stored
 * check) and hands the outcome to the hub:
 * {@link #STATE_PREMIUM}, {@link #STATE_NOT_PREMIUM} or {@link #STATE_FAILED}. MainActivity itself
 * delivers 2 (recent check reused) and 3 (no Play services / Play Store).
 */
public final class BillingStateListener implements BillingClientStateListener, PurchasesResponseListener {
    public static final int STATE_PREMIUM = 0;
    public static final int STATE_NOT_PREMIUM = 1;
    public static final int STATE_FAILED = 4;

    public final BillingHelper helper;
    public final ListenerHub hub;

    public BillingStateListener(BillingHelper helper, ListenerHub hub) {
        this.helper = helper;
        this.hub = hub;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            finish(STATE_FAILED);
            return;
        }
        try {
            helper.client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    this);
        } catch (Exception e) {
            finish(STATE_FAILED);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        helper.connecting = false;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            finish(STATE_FAILED);
            return;
        }
        String owned = null;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && !purchase.getProducts().isEmpty()) {
                    owned = purchase.getProducts().get(0);
                    break;
                }
            }
        }
        Prefs.put("def_oo", owned != null);
        BillingHelper.saveCheck(helper.context, owned);
        finish(owned != null ? STATE_PREMIUM : STATE_NOT_PREMIUM);
    }

    private void finish(int state) {
        helper.connecting = false;
        hub.deliver(state);
    }
}
