// Stand-in for WorkManager WorkSpec (compile-only).
package g5;

public class i {
}
