/*
 * Two-way lookup between three Priority constants and the codes 0, 1 and 2, filled once when the
 * class loads.
 */
package app.priority;

import android.util.SparseArray;

import app.transport.Priority;

import java.util.HashMap;

// Maps Priority values to their integer codes and back
public abstract class PriorityMapping {
    public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
    public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();
    
    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // Builds the reverse table from the forward one. HashMap iteration order is unspecified,
        // but SparseArray.append still files each code under its own key.
        for (Priority val : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(val), val);
        }
    }
    
    public static int toValue(Priority priority) {
        Integer val = priorityToValue.get(priority);
        // Any Priority other than the three mapped ones, and null, ends here.
        if (val == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return val;
    }
    
    public static Priority fromValue(int val) {
        Priority priority = valueToPriority.get(val);
        // Codes other than 0, 1 and 2 throw here; for example, fromValue(2) returns HIGHEST.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + val);
        }
        return priority;
    }
}
