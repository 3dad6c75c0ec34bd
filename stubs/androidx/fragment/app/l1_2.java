// Stand-in for the AsyncListDiffer submitList result holder (compile-only).
package androidx.fragment.app;

import java.util.List;

public class l1_2 {
    /** runGeneration. */
    public int c;
    /** newList. */
    public List e;
    /** commitCallback. */
    public Object f;
    /** the differ. */
    public Object g;
}
