// Stand-in for Firebase Transport runtime SynchronizationGuard (compile support only).
package t6;

public interface c_2 {
}
