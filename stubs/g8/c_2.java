// Stand-in for a merged Runnable with TaskRunnable's (kind, second, first, flag) shape (compile and run support only): hands on to TaskRunnable.
package g8;

import app.tasks.TaskRunnable;

public class c_2 implements Runnable {
    private final TaskRunnable task;

    public c_2(int kind, Object second, Object first, boolean flag) {
        task = new TaskRunnable(kind, second, first, flag);
    }

    @Override
    public void run() {
        task.run();
    }
}
