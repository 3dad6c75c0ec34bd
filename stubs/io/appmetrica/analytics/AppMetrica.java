// Stand-in for AppMetrica (run support, no network): activation and events are accepted and nothing is sent.
package io.appmetrica.analytics;

import android.content.Context;

import java.util.Map;

public final class AppMetrica {
    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
    }
}
