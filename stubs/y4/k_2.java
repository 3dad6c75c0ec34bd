// Stand-in for WorkManagerImpl (compile-only): just the members this app uses.
package y4;

import android.content.Context;

public class k_2 {
    /** Stand-in for WorkDatabase. */
    public static class Database {
        /** workSpecDao. */
        public Dao n() {
            return new Dao();
        }
    }

    /** Stand-in for WorkSpecDao. */
    public static class Dao {
        /** getWorkSpec. */
        public g5.i j(String id) {
            return null;
        }
    }

    public Database e = new Database();

    /** getInstance. */
    public static k_2 x0(Context context) {
        return new k_2();
    }
}
