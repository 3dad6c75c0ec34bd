// Stand-in for OkHttp TaskRunner (compile-only): just the members this app uses.
package gf;

import java.util.logging.Logger;

public class c_2 {
    /** Stand-in for okhttp Task; c is its queue. */
    public static class Task {
        public Object c;
    }

    /** Stand-in for TaskRunner.Backend; c is its executor. */
    public static class Backend {
        public Object c;
    }

    public static final Logger j = Logger.getLogger(c_2.class.getName());

    public Backend a;

    /** awaitTaskToRun. */
    public Task c() {
        return null;
    }

    /** runTask. */
    public static void a(c_2 runner, Task task) {
    }
}
