package callbacks;

import com.caltalia.sdk.CaltaliaPurchaseCallback;
import com.caltalia.sdk.CaltaliaPurchaseResult;
import com.caltalia.sdk.CaltaliaRestoreCallback;

import checkout.CardHolder;
import restore.RestoreAction;

/**
 * Hands a Caltalia SDK result to the app. Kind 10: a purchase result, for a checkout.CardHolder;
 * kind 9: a restore result, for a restore.RestoreAction.
 */
public final class ResultCallback implements CaltaliaPurchaseCallback, CaltaliaRestoreCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPurchaseResult(CaltaliaPurchaseResult result) {
        if (kind == 10) {
            ((CardHolder) target).onResult(result.isSuccess(), result.getMessage());
        }
    }

    @Override
    public void onRestoreResult(boolean success, String message) {
        if (kind == 9) {
            ((RestoreAction) target).onResult(success, message);
        }
    }
}
