// Stand-in for appcompat DropDownListView (compile-only): the framework ListView.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class d2_2 extends ListView {
    public d2_2(Context context) {
        super(context);
    }
}
