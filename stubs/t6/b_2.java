// Stand-in for Firebase Transport runtime SynchronizationGuard.CriticalSection (compile support only).
package t6;

public interface b_2 {
    Object execute();
}
