// Stand-in for a merged ad listener that carries its AdManager in c (compile-only; nothing constructs it).
package x4;

public class i {
    public Object c;
}
