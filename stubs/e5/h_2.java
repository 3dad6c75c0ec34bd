// Stand-in for an R8-merged library class (kind 18 = Firebase Transport WorkInitializer) (compile support only).
package e5;

public final class h_2 {
    public h_2(Object first, Object second, Object third, Object fourth, int kind) {
    }
}
