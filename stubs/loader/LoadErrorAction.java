// Stand-in for media3 Loader.LoadErrorAction (compile-only): just the members this app uses.
package loader;

public class LoadErrorAction {
    public final int type;

    public LoadErrorAction(int type, long retryDelayMillis, boolean resetErrorCount) {
        this.type = type;
    }
}
