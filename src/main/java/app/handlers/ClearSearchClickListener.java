/*
 * Clears the task search on click. It empties the input if there is one, shows the unfiltered task
 * list by filtering with an empty string, forgets the stored query and collapses the search action
 * view.
 */
package app.handlers;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.belromex.activity.ui.MainActivity;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AutoCompleteTextView input;

    public ClearSearchClickListener(MainActivity activity, AutoCompleteTextView input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        if (this.input != null) {
            this.input.setText("");
        }
        MainActivity.filterTasks(activity, "");
        activity.taskFilterQuery = "";
        if (activity.searchItem != null) {
            activity.searchItem.collapseActionView();
        }
    }
}
