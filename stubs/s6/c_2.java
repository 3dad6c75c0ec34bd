// Stand-in for Firebase Transport runtime ClientHealthMetricsStore (compile support only).
package s6;

public interface c_2 {
}
