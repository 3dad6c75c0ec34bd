package config;

/**
 * The premium products offered in the store, and how the premium screen offers them.
 */
public final class Store {
    /** Product id of the home plan. */
    public static final String homeSku = "premium_home";
    /** Product id of the enterprise plan. */
    public static final String corpSku = "premium_enterprise";
    /** Whether premium is offered in this build (the premium screen follows onboarding). */
    public static boolean enabled = true;
    /** When set, closing the premium screen first asks whether to give up the one-time offer. */
    public static boolean oneTime = false;

    private Store() {
    }
}
