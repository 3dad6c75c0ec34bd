// Stand-in for androidx DiffUtil.DiffResult (compile and run support only): dispatches any difference as a full data-set change.
package androidx.recyclerview.widget;

public class u_2 {
    public final d_2.Callback callback;

    public u_2(d_2.Callback callback) {
        this.callback = callback;
    }

    /** dispatchUpdatesTo: notifies the adapter when the lists differ in size, items or contents. */
    public void a(c_2 updateCallback) {
        if (updateCallback == null) {
            return;
        }
        if (callback != null) {
            int size = callback.getOldListSize();
            boolean same = size == callback.getNewListSize();
            for (int i = 0; same && i < size; i++) {
                same = callback.areItemsTheSame(i, i) && callback.areContentsTheSame(i, i);
            }
            if (same) {
                return;
            }
        }
        if (updateCallback.a != null) {
            updateCallback.a.notifyDataSetChanged();
        }
    }
}
