// Stand-in for androidx ViewPager (compile and run support only): a FrameLayout that shows the current page of its adapter; a horizontal fling turns the page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.pager.PageChangeListener;

/**
 * Keeps only the current page instantiated and destroys it before making the next one, where
 * androidx ViewPager keeps neighbouring pages alive and lets the user drag between them. Here a
 * horizontal fling moves one page, and listeners hear only of page selection and scroll-state
 * changes.
 */
public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int currentItem;
    private Object currentPage;
    private int scrollState;
    private final List<PageChangeListener> listeners = new ArrayList<>();
    private final GestureDetector flingDetector;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > 2 * Math.abs(velocityY)) {
                    setCurrentItem(currentItem + (velocityX < 0 ? 1 : -1));
                    return true;
                }
                return false;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && currentPage != null) {
            this.adapter.destroyItem(this, currentItem, currentPage);
        }
        currentPage = null;
        this.adapter = adapter;
        currentItem = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Shows the page and tells the listeners, when the page exists and differs from the current one. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // smoothScroll is ignored, so the page switches at once.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) {
            return;
        }
        if (currentPage != null) {
            adapter.destroyItem(this, currentItem, currentPage);
            currentPage = null;
        }
        currentItem = item;
        populate();
        for (PageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(PageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(PageChangeListener listener) {
        listeners.remove(listener);
    }

    public void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        for (PageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** Makes sure the current page is shown. */
    public void populate() {
        if (adapter != null && currentPage == null && currentItem < adapter.getCount()) {
            currentPage = adapter.instantiateItem(this, currentItem);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        flingDetector.onTouchEvent(event);
        boolean handled = super.dispatchTouchEvent(event);
        // Keeps receiving the gesture even when no page view takes the first touch.
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
