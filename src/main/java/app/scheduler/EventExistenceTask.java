/*
 * Queries the event store for one transport context. Kind 0 answers whether any event exists,
 * using a single transaction. Any other kind hands the context to the store's c method and returns
 * the result as an Iterable.
 */
package app.scheduler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import g5.j;

/**
 * Store query for a transport context: kind 0 checks in a transaction whether any
 * event exists for it, other kinds load its events.
 *
 * @see j
 */
public final class EventExistenceTask implements t6.b_2 {
	public final l6.j context;
    public final j helper;
    public final int kind;

    public EventExistenceTask(j jVar, l6.j r, int kind) {
		this.kind = kind;
        this.helper = jVar;
        this.context = r;
    }

    @Override
	public final Object execute() {
		switch (this.kind) {
			case 0:
				Long idL;
				Boolean result;
				l6.j pc = this.context;				
				
				s6.j store = (s6.j)helper.c;
				SQLiteDatabase db = store.a();
				// The id lookup and the query share one transaction; endTransaction in finally
				// rolls back when anything throws before setTransactionSuccessful.
				db.beginTransaction();
				try {
					idL = s6.j.b(db, pc);
					// A null id means the context is not stored, so the answer is false without
					// querying events.
					if (idL == null) {
						result = Boolean.FALSE;
					} else {
						// LIMIT 1 stops at the first match, so moveToNext returns true exactly
						// when at least one event row exists.
						Cursor query = store.a().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{idL.toString()});
						try {
							result = Boolean.valueOf(query.moveToNext());
						} finally {
							query.close();
						}
					}
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				return result;
			default:
              	// helper.c must be an s6.j, or this cast throws.
              	s6.j eventStore = (s6.j) ((s6.d_2) helper.c);
				eventStore.getClass();
				return (Iterable) eventStore.c(new com.applovin.impl.sdk.ad.f_2(12, eventStore, context));
        }
    }
}
