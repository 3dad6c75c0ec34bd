// Stand-in for a merged ad listener that carries its AdManager in c (compile-only; nothing constructs it).
package h5;

public class f_2 {
    public Object c;
}
