// Stand-in for media3 Format (compile-only): just the members this app uses.
package androidx.media3.common;

public class b_2 {
    public String m;
}
