// Stand-in for media3 DataSourceException (compile-only): just the members this app uses.
package datasource;

import java.io.IOException;

public class SourceException extends IOException {
    public static int baseCode;

    public int reason;
}
