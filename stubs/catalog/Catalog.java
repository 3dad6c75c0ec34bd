// Stand-in for the billing SDK's product catalogue (run support, no network): no product details are known, so every lookup has no price text.
package catalog;

public final class Catalog {
    private Catalog() {
    }

    public static Entry lookup(int status, String productId) {
        return new Entry(productId, null);
    }

    public static final class Entry {
        public final String productId;
        /** Formatted price; null when unknown. */
        public final Object text;

        Entry(String productId, Object text) {
            this.productId = productId;
            this.text = text;
        }
    }
}
