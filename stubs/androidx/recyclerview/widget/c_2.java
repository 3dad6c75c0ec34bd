// Stand-in for androidx AdapterListUpdateCallback (compile and run support only): holds the adapter to notify.
package androidx.recyclerview.widget;

public class c_2 {
    public final RecyclerView.Adapter a;

    public c_2(RecyclerView.Adapter adapter) {
        this.a = adapter;
    }
}
