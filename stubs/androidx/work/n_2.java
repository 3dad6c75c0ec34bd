// Stand-in for androidx.work's Logger (compile support only): just the members this app calls.
package androidx.work;

public class n_2 {
    public n_2(int level) {
    }

    /** Logger.get(). */
    public static n_2 c() {
        return new n_2(3);
    }

    /** debug. */
    public void a() {
    }

    /** debug with a throwable. */
    public void a(Throwable t) {
    }

    /** error. */
    public void b() {
    }

    /** error with a throwable. */
    public void b(Throwable t) {
    }

    /** info with a throwable. */
    public void d(Throwable t) {
    }
}
