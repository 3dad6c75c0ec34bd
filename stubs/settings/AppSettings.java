// Stand-in for Crashlytics Settings (compile-only): type only.
package settings;

public class AppSettings {
}
