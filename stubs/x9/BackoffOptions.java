// Stand-in for Crashlytics' Settings.FeatureFlagData (compile support only).
package x9;

public class BackoffOptions {
    public BackoffOptions(boolean a, boolean b, boolean c) {
    }
}
