// Stand-in for a merged library class (compile-only).
package m2;

public class l_2 {
    public void e() {
    }
}
