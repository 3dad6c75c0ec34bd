package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belromex.autodafe.AutodafeBridge;

/**
 * The app's settings ("update_delay", "tab_selected", "boarding", "offerRate", ...): one
 * SharedPreferences file on the application context.
 */
public class Prefs {

    static SharedPreferences store() {
        Context context = AutodafeBridge.instance();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int readInt(int defaultValue, String key) {
        return store().getInt(key, defaultValue);
    }

    public static int getInt(int defaultValue, String key) {
        return readInt(defaultValue, key);
    }

    public static void writeInt(int value, String key) {
        store().edit().putInt(key, value).apply();
    }

    /** An unset flag reads as false. */
    public static boolean getBoolean(String key) {
        return store().getBoolean(key, false);
    }

    public static boolean get(String key) {
        return getBoolean(key);
    }

    public static void writeBoolean(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, boolean value) {
        writeBoolean(key, value);
    }
}
