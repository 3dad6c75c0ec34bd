// Stand-in for androidx AsyncListDiffer (compile and run support only): the fields and the list-changed hook TaskRunnable kind 1 uses.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public class AsyncListDiffer {
    /** The update callback. */
    public AdapterListUpdateCallback mUpdateCallback;
    /** The current list. */
    public List mList;
    /** The read-only view of the current list. */
    public List mReadOnlyList = Collections.emptyList();
    /** The generation of the latest scheduled diff. */
    public int mMaxScheduledGeneration;

    /** Runs the commit callback, if any. */
    public void onCurrentListChanged(List previousList, Runnable commitCallback) {
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
