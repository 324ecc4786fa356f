/*
 * Menu action-view expand/collapse listener with two behaviors picked by mode. In mode 0, delegate
 * is a MenuItem: expanding hides it, and collapsing posts a MessageRunnable with code 13, this
 * listener and that item 100 ms later. In any non-zero mode, target is a menu.MenuWrapper that
 * unwraps the item before both events pass to delegate, which is then an OnActionExpandListener.
 */
package app.misc;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

public final class MenuExpandListener implements MenuItem.OnActionExpandListener {
    public final int mode;
    public final Object target;
    public final Object delegate;

    public MenuExpandListener(int mode, Object target, Object delegate) {
        this.mode = mode;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // Here delegate must be an OnActionExpandListener and target a menu.MenuWrapper, or the
        // casts throw ClassCastException.
        if (mode != 0) {
            menu.MenuWrapper wrapper = (menu.MenuWrapper) target;
            return ((MenuItem.OnActionExpandListener) delegate)
                    .onMenuItemActionExpand(wrapper.unwrap(item));
        }
        ((MenuItem) delegate).setVisible(false);
        // Returning true lets the expansion proceed.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        if (mode != 0) {
            menu.MenuWrapper wrapper = (menu.MenuWrapper) target;
            return ((MenuItem.OnActionExpandListener) delegate)
                    .onMenuItemActionCollapse(wrapper.unwrap(item));
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // The delayed post means the item's follow-up work runs after the collapse has finished;
        // returning true lets the collapse proceed.
        handler.postDelayed(new app.player.internal.MessageRunnable(13, this, (MenuItem) this.delegate), 100L);
        return true;
    }
}
