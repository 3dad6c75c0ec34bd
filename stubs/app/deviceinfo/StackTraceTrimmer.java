// Stand-in for Crashlytics' StackTraceTrimmingStrategy (compile support only): the interface DeviceInfoReport implements.
package app.deviceinfo;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
