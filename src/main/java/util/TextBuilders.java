package util;

/**
 * Helper for PremiumActivity.premiumType, which holds a CaltaliaProductsStatus the compact way:
 * ordinal + 1, with 0 meaning none.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    /**
     * The ordinal of the status held in the value (1 = none, 2 = loading, 3 = loaded, 4 = failed
     * give 0..3); 0 holds no status and throws NullPointerException.
     */
    public static int typeCheck(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
