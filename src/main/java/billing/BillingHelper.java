package billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;

/**
 * Holds the Play Billing client used to check for an owned premium purchase, and the record of the
 * last check (its time and the product found, or null), kept in the app's preferences.
 */
public class BillingHelper {
    static final String KEY_CHECK_TIME = "billing_check_time";
    static final String KEY_CHECK_VALUE = "billing_check_value";

    public final Context context;
    public final BillingClient client;
    /** Set while a check is under way, so a second one does not overlap it. */
    public boolean connecting;

    public BillingHelper(Context context) {
        this.context = context;
        // Purchases are made through the Caltalia SDK; this client only queries, so purchase
        // updates reaching it are ignored.
        this.client = BillingClient.newBuilder(context)
                .setListener((result, purchases) -> {
                })
                .enablePendingPurchases()
                .build();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** True when a check was stored less than the given number of minutes ago. */
    public static boolean hasRecentCheck(Context context, int minutes) {
        long time = prefs(context).getLong(KEY_CHECK_TIME, 0L);
        if (time <= 0L) {
            return false;
        }
        long age = System.currentTimeMillis() - time;
        return age >= 0L && age < minutes * 60_000L;
    }

    /** Stores a check made now, with its result (the owned product, or null for none). */
    public static void saveCheck(Context context, String value) {
        prefs(context).edit()
                .putLong(KEY_CHECK_TIME, System.currentTimeMillis())
                .putString(KEY_CHECK_VALUE, value)
                .apply();
    }
}
