// Stand-in for ViewPager2 (compile-only): a ViewGroup with just the members this app uses.
package androidx.viewpager2.widget;

import android.content.Context;
import android.view.ViewGroup;

public class o_2 extends ViewGroup {
    public boolean s;

    public o_2(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public int getCurrentItem() {
        return 0;
    }

    public void e(int item, boolean smoothScroll) {
    }
}
