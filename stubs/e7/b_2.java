// Stand-in for Material BottomSheetBehavior.StateSettlingTracker (compile-only).
package e7;

public class b_2 {
    /** targetState. */
    public int b;
    /** isContinueSettlingRunnablePosted. */
    public boolean c;
    /** The owning BottomSheetBehavior. */
    public Object e;

    /** continueSettlingToState. */
    public void b(int targetState) {
    }
}
