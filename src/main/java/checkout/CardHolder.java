package checkout;

import com.belromex.activity.ui.PremiumActivity;

/**
 * Holds what a purchase result is reported against. Kind 23: first is the PremiumActivity, second
 * the product id bought; {@link #onResult} passes the outcome to PremiumActivity.onPurchaseResult.
 */
public final class CardHolder {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public CardHolder(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public void onResult(boolean success, String message) {
        if (kind == 23) {
            PremiumActivity.onPurchaseResult((PremiumActivity) first, success, (String) second, message);
        }
    }
}
