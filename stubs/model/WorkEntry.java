// Stand-in for WorkManager WorkSpec (compile-only).
package model;

public class WorkEntry {
    public String workerClassName;
}
