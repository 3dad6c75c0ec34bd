// Stand-in for Room InvalidationTracker (compile-only): just the members this app uses.
package i4;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class f_2 {
    /** Stand-in for the cleanup statement. */
    public static class Statement {
        /** executeUpdateDelete. */
        public int k() {
            return 0;
        }
    }

    /** The database. */
    public j c;
    /** pendingRefresh. */
    public final AtomicBoolean d = new AtomicBoolean(false);
    /** cleanupStatement. */
    public Statement f;
    /** observerMap. */
    public final Iterable<Object> h = new ArrayList<>();

    /** ensureInitialization. */
    public boolean a() {
        return false;
    }
}
