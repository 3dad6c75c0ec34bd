/*
 * Wraps a MainActivity so that TaskListAdapter can reach it through activityHolder.
 */
package app.handlers;

import com.belromex.activity.ui.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
