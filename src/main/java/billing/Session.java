package billing;

/**
 * Type of PremiumActivity.billingState. Nothing in this app creates one; the field stays null.
 */
public final class Session {
}
