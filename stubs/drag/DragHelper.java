// Stand-in for androidx customview ViewDragHelper (compile-only).
package drag;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
