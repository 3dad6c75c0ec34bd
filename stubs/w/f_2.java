// Stand-in for an R8-merged library helper (compile support only): maps an unboxed enum value to its switch case.
package w;

public final class f_2 {
    public static int d(int value) {
        return 0;
    }
}
