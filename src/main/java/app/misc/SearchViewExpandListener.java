/*
 * Hides two toolbar items while the search view is expanded. On collapse it posts a KeyedRunnable
 * with code 3 to the main thread, to run 100 ms later.
 */
package app.misc;

import app.player.internal.KeyedRunnable;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import com.dalvorio.live.MainActivity;

public final class SearchViewExpandListener implements MenuItem.OnActionExpandListener {
    public final MainActivity activity;
    public final MenuItem searchItem;
    public final MenuItem otherItem;

    public SearchViewExpandListener(MainActivity mainActivity, MenuItem menuItem, MenuItem menuItem2) {
        this.activity = mainActivity;
        this.searchItem = menuItem;
        this.otherItem = menuItem2;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // Returning true lets the collapse go ahead; the work on the two items happens after the
        // delay, inside KeyedRunnable.
        new Handler(Looper.getMainLooper()).postDelayed(new KeyedRunnable(this, this.searchItem, this.otherItem, 3), 100L);
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        this.searchItem.setVisible(false);
        this.otherItem.setVisible(false);
        return true;
    }
}
