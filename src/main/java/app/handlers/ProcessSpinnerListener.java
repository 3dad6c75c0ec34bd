/*
 * Reloads the process list whenever the spinner selection changes, passing the item at the chosen
 * position in the same adapter the spinner uses. The items must be Strings for the cast, and
 * clearing the selection does nothing.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.belromex.activity.ui.MainActivity;

public final class ProcessSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;
    public final ArrayAdapter adapter;

    public ProcessSpinnerListener(MainActivity activity, ArrayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long i) {
        Object item = this.adapter.getItem(position);
        MainActivity.reloadTasks(this.activity, (String) item);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
