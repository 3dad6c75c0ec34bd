package app.deviceinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import text.TextUtils2;

/** SIM and carrier readings for the device information page. Set {@link #context} and {@link #telephony} before use. */
public class TelephonyInfo {
    /** The Context to check permissions and find the subscription service with. */
    public Object context;
    /** The TelephonyManager, or null when the device has none. */
    public Object telephony;

    public TelephonyInfo() {
    }

    /** The network operator's name in lower case with blanks as '_', or "N/A" (no telephony, or a CDMA phone). */
    public String carrierName() {
        TelephonyManager manager = (TelephonyManager) telephony;
        String name = null;
        if (manager != null && manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
            String operator = manager.getNetworkOperatorName();
            if (operator != null) {
                name = operator.toLowerCase(Locale.getDefault());
            }
        }
        return TextUtils2.displayValue(TextUtils2.formatName(name));
    }

    /** The active SIM subscriptions; empty without READ_PHONE_STATE or when none are active. */
    public List<SubscriptionInfo> subscriptions() {
        Context ctx = (Context) context;
        List<SubscriptionInfo> list = null;
        if (ctx != null && ctx.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            SubscriptionManager manager =
                    (SubscriptionManager) ctx.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (manager != null) {
                list = manager.getActiveSubscriptionInfoList();
            }
        }
        if (list == null || list.isEmpty()) {
            return new ArrayList<>(0);
        }
        return list;
    }
}
