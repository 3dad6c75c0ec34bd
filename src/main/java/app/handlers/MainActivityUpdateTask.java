package app.handlers;

import android.view.View;

import com.belromex.activity.ui.MainActivity;

/**
 * It changes views, so it must run where view updates are allowed; MainActivityRefresher passes it
 * to DialogsAndThreads.runOnUi with mode 1.
 */
public final class MainActivityUpdateTask implements Runnable {
    public final MainActivityRefresher owner;

    public final int mode;

    public MainActivityUpdateTask(MainActivityRefresher owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 shows the progress indicator; any other mode switches between the task list and its empty text.
    @Override
    public final void run() {
        int i = this.mode;
        MainActivityRefresher refresher = this.owner;
        if (i != 0) {
            MainActivity activity = refresher.activity;
            // After this branch exactly one of the list and the empty text is visible, and
            // progress is hidden.
            if (activity.taskAdapter.items.size() == 0) {
                activity.tasksRecycler.setVisibility(View.GONE);
                activity.tasksEmptyText.setVisibility(View.VISIBLE);
            } else {
                activity.tasksRecycler.setVisibility(View.VISIBLE);
                activity.tasksEmptyText.setVisibility(View.GONE);
            }
            MainActivity.setProgressVisible(activity, false);
            return;
        }
        MainActivity activity = refresher.activity;
        MainActivity.setProgressVisible(activity, true);
    }
}
