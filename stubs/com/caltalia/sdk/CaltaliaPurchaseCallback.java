// Stand-in for the Caltalia SDK purchase callback (compile and run support).
package com.caltalia.sdk;

public interface CaltaliaPurchaseCallback {
    void onPurchaseResult(CaltaliaPurchaseResult result);
}
