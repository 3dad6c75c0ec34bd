// Stand-in for Firebase Crashlytics (run support, no network): custom keys are kept in memory only.
package crash;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReporter {
    private final Map<String, String> keys = new LinkedHashMap<>();

    public void setKey(String key, String value) {
        keys.put(key, value);
    }
}
