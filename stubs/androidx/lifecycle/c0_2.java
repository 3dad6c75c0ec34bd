// Stand-in for androidx LiveData (compile-only): just the members this app uses.
package androidx.lifecycle;

public class c0_2 {
    /** NOT_SET. */
    public static final Object k = new Object();
    /** mDataLock. */
    public final Object a = new Object();
    /** mPendingData. */
    public volatile Object f = k;

    /** setValue. */
    public void e(Object value) {
    }
}
