package app.sysinfo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import text.TextUtils2;

/**
 * Battery readings from the sticky ACTION_BATTERY_CHANGED broadcast, fetched anew on every call.
 * Used by the information page and by the monitor's temperature/voltage graph.
 */
public class BatteryInfo {
    private final Context context;

    /** flag is accepted for the callers' form and has no effect on the readings. */
    public BatteryInfo(Context context, boolean flag) {
        this.context = context;
    }

    /** The last battery broadcast, or null when the system has sent none. */
    public Intent lastBroadcast() {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** Charge in percent, 0 when unknown. */
    public int level() {
        Intent intent = lastBroadcast();
        if (intent == null) {
            return 0;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return 0;
        }
        return (int) (level / (float) scale * 100);
    }

    /** True while charging or full. */
    public boolean isCharging() {
        Intent intent = lastBroadcast();
        if (intent == null) {
            return false;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** The battery technology, e.g. "Li-ion", or "N/A". */
    public String technology() {
        Intent intent = lastBroadcast();
        return TextUtils2.displayValue(intent != null ? intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) : null);
    }

    /** 1 when the battery health is good, 0 otherwise (also when unknown). */
    public int health() {
        Intent intent = lastBroadcast();
        if (intent != null
                && intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0) == BatteryManager.BATTERY_HEALTH_GOOD) {
            return 1;
        }
        return 0;
    }

    /** Charging source: 0 USB, 1 AC, 2 wireless, 3 none or unknown. */
    public int plugSource() {
        Intent intent = lastBroadcast();
        if (intent == null) {
            return 3;
        }
        switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
            case BatteryManager.BATTERY_PLUGGED_USB:
                return 0;
            case BatteryManager.BATTERY_PLUGGED_AC:
                return 1;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return 2;
            default:
                return 3;
        }
    }
}
