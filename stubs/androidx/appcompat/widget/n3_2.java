// Stand-in for androidx SearchView.OnQueryTextListener (compile and run support only): told each time the query text changes.
package androidx.appcompat.widget;

public interface n3_2 {
    /** onQueryTextChange: the new query text, a String. */
    void showOnUiThread(Object query);
}
