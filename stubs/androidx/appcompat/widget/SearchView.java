// Stand-in for androidx SearchView (compile and run support only): a text field (search_src_text) and a close button (search_close_btn); every text change goes to the query listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    private final AutoCompleteTextView queryText;
    private n3_2 queryListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only a text field and a close button are built here; androidx inflates a layout that
        // also has search, voice and submit buttons.
        queryText = new AutoCompleteTextView(context);
        queryText.setId(context.getResources().getIdentifier("search_src_text", "id", context.getPackageName()));
        queryText.setSingleLine(true);
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (queryListener != null) {
                    // No submit is ever reported, unlike androidx on the keyboard's search action.
                    queryListener.showOnUiThread(s.toString());
                }
            }
        });
        addView(queryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageView closeButton = new ImageView(context);
        closeButton.setId(context.getResources().getIdentifier("search_close_btn", "id", context.getPackageName()));
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(v -> queryText.setText(""));
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnQueryTextListener(n3_2 listener) {
        queryListener = listener;
    }

    public CharSequence getQuery() {
        return queryText.getText();
    }
}
