// Stand-in for Firebase Transport runtime Clock (compile support only).
package u6;

public interface a_2 {
    long d();
}
