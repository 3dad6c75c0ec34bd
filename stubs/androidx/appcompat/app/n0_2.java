// Stand-in for appcompat AppCompatDelegateImpl (compile-only): just the members this app uses.
package androidx.appcompat.app;

import android.view.Window;
import menu.MenuModel;

public class n0_2 {
    public Window m;

    public void q(MenuModel menu) {
    }
}
