// Stand-in for appcompat MenuBuilder (compile-only): just the members this app uses.
package m;

import android.view.Menu;

public abstract class k_2 implements Menu {
    /** stopDispatchingItemsChanged. */
    public void w() {
    }

    /** startDispatchingItemsChanged. */
    public void v() {
    }
}
