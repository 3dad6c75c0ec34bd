package restore;

import com.belromex.activity.ui.PremiumActivity;

/**
 * What a restore result is reported against. Kind 25: the target is the PremiumActivity;
 * {@link #onResult} passes the outcome to PremiumActivity.onRestoreResult.
 */
public final class RestoreAction {
    public final Object target;
    public final int kind;

    public RestoreAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onResult(boolean success, String message) {
        if (kind == 25) {
            PremiumActivity.onRestoreResult((PremiumActivity) target, success, message);
        }
    }
}
