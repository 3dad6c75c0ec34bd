package app.lists;

import android.view.View;

/** One page of the main pager: its view and its title. */
public class TabItem {
    public final View view;
    public final String title;

    public TabItem(View view, String title) {
        this.view = view;
        this.title = title;
    }
}
