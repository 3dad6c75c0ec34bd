// Stand-in for a Crashlytics settings argument type (CurrentTimeProvider-like; compile support only).
package s7;

public class RequestContext {
}
