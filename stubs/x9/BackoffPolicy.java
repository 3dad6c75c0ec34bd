// Stand-in for Crashlytics' Settings (compile support only).
package x9;

public class BackoffPolicy {
    public BackoffPolicy(long expiresAt, androidx.work.n_2 sessionData, BackoffOptions featureFlags, double a, double b, int c) {
    }
}
