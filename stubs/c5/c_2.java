// Stand-in for WorkManager WorkConstraintsTracker (compile-only).
package c5;

import android.content.Context;

import java.util.List;

public class c_2 {
    public c_2(Context context, Object taskExecutor, Object callback) {
    }

    /** replace. */
    public void b(List workSpecs) {
    }

    /** areAllConstraintsMet. */
    public boolean a(String workSpecId) {
        // Always false in this stub.
        return false;
    }
}
