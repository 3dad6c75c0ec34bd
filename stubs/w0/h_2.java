// Stand-in for androidx customview ViewDragHelper (compile-only).
package w0;

public class h_2 {
    /** continueSettling(true). */
    public boolean g() {
        return false;
    }
}
