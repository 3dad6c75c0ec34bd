package taskslist;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import adapters.TaskListAdapter;
import app.sysinfo.AppDetail;

/**
 * Compares the rows shown before a filter change (oldList) with the adapter's rows now: the same
 * package is the same item, and its contents are the same when label and pid match.
 */
public class TaskDiffCallback extends DiffUtil.Callback {
    public final TaskListAdapter adapter;
    public final List oldList;

    public TaskDiffCallback(TaskListAdapter adapter, List oldList) {
        this.adapter = adapter;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return adapter.shownTasks.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AppDetail before = (AppDetail) oldList.get(oldItemPosition);
        AppDetail now = adapter.shownTasks.get(newItemPosition);
        return TextUtils.equals(before.packageName, now.packageName);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AppDetail before = (AppDetail) oldList.get(oldItemPosition);
        AppDetail now = adapter.shownTasks.get(newItemPosition);
        return TextUtils.equals(before.label, now.label) && before.pid == now.pid;
    }
}
