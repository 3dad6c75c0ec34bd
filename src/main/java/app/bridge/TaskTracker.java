package app.bridge;

/**
 * Counts tasks under way: a task is counted by {@link #taskStarted()} and uncounted by
 * {@link #taskFinished()} (TaskRunnable kind 7 calls it after its task, even when the task throws).
 */
public class TaskTracker {
    private int running;

    public synchronized void taskStarted() {
        running++;
    }

    public synchronized void taskFinished() {
        if (running > 0) {
            running--;
        }
    }
}
