// Stand-in for media3 DashManifest (compile-only): just the members this app uses.
package manifest;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class Manifest {
    /** Stand-in for dash Period. */
    public static class Period {
        public long startMs;
    }

    /** Stand-in for dash UtcTimingElement. */
    public static class UtcTiming {
        public String schemeIdUri;
        public String value;
    }

    public final List<Period> periods = new ArrayList<>();
    public boolean dynamic;
    public long publishTimeMs;
    public Uri location;
    public UtcTiming utcTiming;

    public Period getPeriod(int index) {
        return periods.get(index);
    }
}
