// Stand-in for androidx DiffUtil (compile and run support only): calculateDiff as a(), with its Callback.
package androidx.recyclerview.widget;

public final class d_2 {
    private d_2() {
    }

    /** calculateDiff: the result compares the two lists when it is dispatched. */
    public static u_2 a(Callback callback) {
        return new u_2(callback);
    }

    /** DiffUtil.Callback: sizes of the old and new list and the item comparisons. */
    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
    }
}
