// Stand-in for media3 ParsingLoadable (compile-only): just the members this app uses.
package loader;

import android.net.Uri;

public class ParsingLoadable implements Loadable {
    /** Stand-in for the data source (StatsDataSource / DataSource). */
    public static class Source {
        public Uri lastOpenedUri;
    }

    /** Stand-in for DataSpec. */
    public static class Spec {
        public Uri uri;
    }

    /** Stand-in for ParsingLoadable.Parser. */
    public interface Parser {
    }

    public long loadTaskId;
    public Source dataSource;
    public Spec dataSpec;
    public int type;
    public volatile Object result;

    public ParsingLoadable(Source dataSource, Uri uri, int type, Parser parser) {
        this.dataSource = dataSource;
        this.type = type;
    }
}
