package taskslist;

import com.belromex.activity.ui.MainActivity;

/** The task list adapter of {@link adapters.TaskListAdapter}, under the name MainActivity uses. */
public class TaskAdapter extends adapters.TaskListAdapter {
    public TaskAdapter(MainActivity activity) {
        super(activity);
    }
}
