// Stand-in for WorkManager ConstraintTracker (compile-only).
package trackers;

public class StateTracker {
    public Object currentState;
}
