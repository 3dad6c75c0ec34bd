// Stand-in for ViewPager2 PageAwareAccessibilityProvider (compile-only): just the members this app uses.
package pager;

import androidx.viewpager2.widget.o_2;

public class PagerAccessibility {
    public o_2 pagerView;
}
