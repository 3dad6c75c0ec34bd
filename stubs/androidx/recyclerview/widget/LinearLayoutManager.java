// Stand-in for androidx LinearLayoutManager (compile and run support only): the list is laid out by the ListView-based RecyclerView stand-in.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
