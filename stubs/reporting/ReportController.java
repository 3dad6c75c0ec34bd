// Stand-in for Crashlytics CrashlyticsController (compile-only): just the members this app uses.
package reporting;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public class ReportController {
    /** Stand-in for the report sending coordinator. */
    public static class Coordinator {
        public Task<Void> sendReports(String name, Executor executor) {
            return null;
        }
    }

    /** Stand-in for the background worker. */
    public static class Worker {
        public Executor executor;
    }

    public Coordinator coordinator;
    public Worker worker;

    public static Task<Void> logPendingEvents(ReportController controller) {
        return null;
    }
}
