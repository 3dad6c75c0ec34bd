// Stand-in for androidx AsyncListDiffer (compile and run support only): the fields and the list-changed hook TaskRunnable kind 1 uses.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public class h_2 {
    /** The update callback. */
    public c_2 a;
    /** The current list. */
    public List e;
    /** The read-only view of the current list. */
    public List f = Collections.emptyList();
    /** The generation of the latest scheduled diff. */
    public int g;

    /** onCurrentListChanged: runs the commit callback, if any. */
    public void a(List previousList, Runnable commitCallback) {
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
