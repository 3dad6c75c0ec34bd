// Stand-in for WorkManager DelayedWorkTracker / GreedyScheduler (compile-only).
package scheduling;

import model.WorkEntry;

public class ConstraintsUpdater {
    /** Stand-in for the constraints tracker. */
    public static class Tracker {
        public void replace(WorkEntry[] entries) {
        }
    }

    public static int logTag;

    public Tracker tracker;
}
