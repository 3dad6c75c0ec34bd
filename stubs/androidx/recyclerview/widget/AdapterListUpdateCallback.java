// Stand-in for androidx AdapterListUpdateCallback (compile and run support only): holds the adapter to notify.
package androidx.recyclerview.widget;

public class AdapterListUpdateCallback {
    public final RecyclerView.Adapter mAdapter;

    public AdapterListUpdateCallback(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }
}
