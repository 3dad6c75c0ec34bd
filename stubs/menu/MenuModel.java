// Stand-in for appcompat MenuBuilder (compile-only): a Menu, as the window callbacks take it.
package menu;

import android.view.Menu;

public interface MenuModel extends Menu {
}
