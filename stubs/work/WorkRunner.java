// Stand-in for WorkManager WorkerWrapper (compile-only).
package work;

import androidx.work.m_2;
import model.WorkEntry;

public class WorkRunner {
    public static int logTag;

    public WorkEntry workSpec;
    public m_2 result;

    /**
     * Empty here, unlike WorkerWrapper, which handles the worker's result.
     */
    public void onWorkFinished() {
    }
}
