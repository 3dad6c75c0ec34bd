// Stand-in for javax.inject.Provider as shipped in the app (compile support only).
package kd;

public interface a_2 {
    Object get();
}
