// Stand-in for Firebase Transport runtime EventStore (compile support only).
package s6;

public interface d_2 {
}
