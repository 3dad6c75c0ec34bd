// Stand-in for a merged library request type (compile-only).
package db;

public class a_2 {
    /** The dispatcher that runs this request. */
    public Object a;
}
