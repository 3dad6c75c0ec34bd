// Stand-in for Room InvalidationTracker.ObserverWrapper (compile-only).
package i4;

import java.util.Set;

public class e_2 {
    /** notifyByTableInvalidations. */
    public void a(Set<Integer> invalidatedTableIds) {
    }
}
