// Stand-in for Firebase Transport runtime SQLiteEventStore (compile support only): just the members this app calls.
package s6;

import android.database.sqlite.SQLiteDatabase;

public class j implements d_2 {
    /** getDb */
    public SQLiteDatabase a() {
        return null;
    }

    /** getTransportContextId */
    public static Long b(SQLiteDatabase db, l6.j context) {
        return null;
    }

    /** inTransaction */
    public Object c(com.applovin.impl.sdk.ad.f_2 function) {
        return null;
    }
}
