package menu;

import android.view.MenuItem;

// Declaration only: appcompat's MenuBuilder.Callback, implemented by library code merged into EventAdapter.
public interface MenuHost {
    void onMenuChanged(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
