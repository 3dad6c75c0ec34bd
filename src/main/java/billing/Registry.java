package billing;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared attachment map of the billing code. PremiumActivity reads the map before each store call;
 * nothing is put in it.
 */
public final class Registry {
    public static final ConcurrentHashMap map = new ConcurrentHashMap();

    private Registry() {
    }
}
