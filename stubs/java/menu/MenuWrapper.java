package menu;

import android.view.MenuItem;

// Declaration only: appcompat MenuItemWrapperICS (getMenuItemWrapper as unwrap), reached by
// MenuExpandListener's library mode, its OnActionExpandListenerWrapper.
public abstract class MenuWrapper {
    public abstract MenuItem unwrap(MenuItem item);
}
