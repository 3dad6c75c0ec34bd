// Stand-in for a Crashlytics controller task (compile-only): just the members this app uses.
package reporting;

public class ReportTask {
    public ReportController controller;
}
