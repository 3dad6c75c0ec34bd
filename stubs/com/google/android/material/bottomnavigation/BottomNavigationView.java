// Stand-in for Material BottomNavigationView (compile and run support only): a row of the items of the menu named by its "menu" attribute.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private Object itemSelectedListener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    // Only the menu attribute is read; Material's other attributes, such as item
                    // tints, are ignored here.
                    menuRes = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView button = new TextView(getContext());
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER);
            button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            button.setOnClickListener(v -> select(item));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public Menu getMenu() {
        return menu;
    }

    /** The listener is told of a tapped item when it implements OnNavigationItemSelectedListener. */
    public void setOnNavigationItemSelectedListener(Object listener) {
        itemSelectedListener = listener;
    }

    void select(MenuItem item) {
        if (itemSelectedListener instanceof OnNavigationItemSelectedListener
                && !((OnNavigationItemSelectedListener) itemSelectedListener).onNavigationItemSelected(item)) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(menu.getItem(i) == item);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        // Shows which item is checked, however it was checked.
        for (int i = 0; i < getChildCount() && i < menu.size(); i++) {
            View child = getChildAt(i);
            // Material colours items through tint lists; here unchecked items are only dimmed to
            // 0.6 alpha.
            float alpha = menu.getItem(i).isChecked() ? 1f : 0.6f;
            if (child.getAlpha() != alpha) {
                child.setAlpha(alpha);
            }
        }
        super.dispatchDraw(canvas);
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
