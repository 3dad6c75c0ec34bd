// Stand-in for profileinstaller ProfileInstaller.DiagnosticsCallback (compile-only): just the members this app overrides.
package profile;

public interface DiagnosticsCallback {
    void onResultReceived(int code, Object data);
}
