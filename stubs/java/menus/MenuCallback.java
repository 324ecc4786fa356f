package menus;

import android.view.MenuItem;

// Declaration only: appcompat's MenuBuilder.Callback, named by library code merged into ResultContract.
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuClosed(MenuModel menu);
}
