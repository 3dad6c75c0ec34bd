// Stand-in for a merged library class (compile-only): holds its dispatcher in c.
package q8;

public class g0_2 {
    public Object c;
}
