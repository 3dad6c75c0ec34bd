// Stand-in for Play Billing's Purchase (compile support only).
package com.android.billingclient.api;

public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final java.util.List<String> products;
    private final int purchaseState;

    public Purchase() {
        this(java.util.Collections.<String>emptyList(), PurchaseState.UNSPECIFIED_STATE);
    }

    /** Only tests make purchases (see BillingClient.testOwnedPurchases). */
    public Purchase(java.util.List<String> products, int purchaseState) {
        // Play Billing parses purchase JSON; this stub takes products and state directly.
        this.products = products;
        this.purchaseState = purchaseState;
    }

    public java.util.List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
