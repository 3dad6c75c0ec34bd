// Stand-in for Room RoomDatabase (compile-only): just the members this app uses.
package i4;

import android.database.Cursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import androidx.emoji2.text.r_2;

public class j {
    /** Stand-in for SupportSQLiteOpenHelper. */
    public static class OpenHelper {
        public Database getWritableDatabase() {
            return null;
        }
    }

    /** Stand-in for the framework-backed SupportSQLiteDatabase; c is the SQLiteDatabase. */
    public static class Database {
        public Object c;

        public void beginTransaction() {
        }

        public void setTransactionSuccessful() {
        }

        public void endTransaction() {
        }
    }

    public OpenHelper c;
    /** writeAheadLoggingEnabled. */
    public boolean f;
    /** closeLock. */
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();

    /** query. */
    public Cursor g(r_2 query) {
        return null;
    }
}
