// Stand-in for media3 Loader (compile-only): just the members this app uses.
package loader;

public class LoadScheduler {
    public static final LoadErrorAction DONT_RETRY_FATAL = new LoadErrorAction(3, -9223372036854775807L, false);
}
