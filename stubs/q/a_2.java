// Stand-in for an R8-merged library class (kind 7 = the transport uptime clock) (compile support only).
package q;

public final class a_2 {
    public a_2(int kind) {
    }
}
