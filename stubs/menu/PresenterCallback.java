// Stand-in for appcompat MenuPresenter.Callback (compile-only): just the members this app overrides.
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
