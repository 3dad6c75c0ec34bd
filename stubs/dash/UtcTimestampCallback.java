// Stand-in for media3 DashMediaSource.UtcTimestampCallback (compile-only): just the constructor this app uses.
package dash;

public class UtcTimestampCallback {
    public UtcTimestampCallback(DashSource source) {
    }
}
