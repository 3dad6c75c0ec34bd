// Stand-in for androidx.core AutoScrollHelper / ListViewAutoScrollHelper (compile-only): just the members this app uses.
package androidx.core.widget;

import android.widget.ListView;

import androidx.appcompat.widget.d2_2;

public class e_2 {
    /** Stand-in for AutoScrollHelper.ClampedScroller. */
    public static class Scroller {
        public long e;
        public long f;
        public long g;
        public float h;
        public int i;
        public float d;

        /** getValueAt(currentTime). */
        public float a(long currentTime) {
            return 0f;
        }
    }

    public Scroller b;
    public d2_2 d;
    public boolean n;
    public boolean o;
    public boolean p;
    public ListView r;

    /** shouldAnimate(). */
    public boolean e() {
        return false;
    }
}
