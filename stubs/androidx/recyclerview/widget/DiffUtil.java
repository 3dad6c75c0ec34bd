// Stand-in for androidx DiffUtil (compile and run support only): calculateDiff, its Callback and DiffResult.
package androidx.recyclerview.widget;

public final class DiffUtil {
    private DiffUtil() {
    }

    /** The result compares the two lists when it is dispatched. */
    public static DiffResult calculateDiff(Callback callback) {
        return new DiffResult(callback);
    }

    /** Sizes of the old and new list and the item comparisons. */
    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
    }

    /** Dispatches any difference as a full data-set change. */
    public static class DiffResult {
        public final Callback callback;

        public DiffResult(Callback callback) {
            this.callback = callback;
        }

        /** Notifies the adapter when the lists differ in size, items or contents. */
        public void dispatchUpdatesTo(AdapterListUpdateCallback updateCallback) {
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
            if (updateCallback.mAdapter != null) {
                updateCallback.mAdapter.notifyDataSetChanged();
            }
        }
    }
}
