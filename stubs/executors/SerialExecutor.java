// Stand-in for Guava SequentialExecutor (compile-only).
package executors;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.logging.Logger;

/**
 * Fields only, without Guava's execute method.
 */
public class SerialExecutor {
    public static final Logger log = Logger.getLogger(SerialExecutor.class.getName());

    public final Queue<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long workerRunCount;
}
