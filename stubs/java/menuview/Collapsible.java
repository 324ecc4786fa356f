package menuview;

import menu.MenuBuilder;
import menu.MenuItemImpl;

// Declaration only: appcompat's MenuItemHoverListener, implemented by library code merged into EventAdapter.
public interface Collapsible {
    void onMenuClosed(MenuBuilder menu, MenuItemImpl item);

    void onItemSelected(MenuBuilder menu, MenuItemImpl item);
}
