// Stand-in for Room InvalidationTracker.ObserverWrapper (compile-only).
package i4;

public class e_2 {
}
