// Stand-in for FirebaseApp (run support, no network): initialized once per application, hands out its components.
package appcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crash.CrashReporter;
import remote.RemoteSettings;
import services.AppService;

/**
 * Keeps a single instance, rebuilt when initialized with another application context, and, unlike
 * FirebaseApp, reads no options.
 */
public class CoreApp {
    private static CoreApp instance;

    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private CoreApp(Context context) {
        this.context = context;
        components.put(AppService.class, new AppService(this));
        components.put(CrashReporter.class, new CrashReporter());
        components.put(RemoteSettings.class, new RemoteSettings());
    }

    public static synchronized CoreApp initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new CoreApp(app);
        }
        return instance;
    }

    public static synchronized CoreApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default CoreApp is not initialized in this process.");
        }
        return instance;
    }

    public void verify() {
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
