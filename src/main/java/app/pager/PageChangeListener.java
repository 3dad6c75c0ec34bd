package app.pager;

/** Told by the ViewPager when a page is scrolled or selected (ViewPager.OnPageChangeListener). */
public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
