/*
 * Toolbar menu click handler whose action selects both the behaviour and the activity class the
 * target is cast to. Action 0 opens favourites in MainActivity, 1 shows the donate dialog from
 * MainActivity's app details, and any other value shows a donate dialog fragment from
 * PlaylistActivity. Each branch returns true, so the click counts as handled.
 */
package app.misc;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvorio.live.MainActivity;
import com.dalvorio.live.PlaylistActivity;

public final class MenuItemActionHandler implements MenuItem.OnMenuItemClickListener {
    public final int action;
    public final AppCompatActivity target;

    public MenuItemActionHandler(AppCompatActivity activity, int i) {
        this.action = i;
        this.target = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppCompatActivity target = this.target;
        switch (this.action) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                // showingFavourites stops the favourites fragment from being added twice while it is open.
                if (!mainActivity.showingFavourites) {
                    mainActivity.favouritesFragment = new app.home.FavouritesTabsFragment();
                    FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The fragment is added on top of the container's existing fragments, and
                    // commit runs the transaction asynchronously.
                    transaction.add(Id.fav_fragment_container, mainActivity.favouritesFragment, null);
                    transaction.commit();
                    mainActivity.showingFavourites = true;
                    ((BottomNavigationView) mainActivity.binding.bottomNavigation).setVisibility(8);
                    ((FragmentContainerView) mainActivity.binding.favContainer).setVisibility(0);
                    // The current title is saved on the activity before it is replaced with
                    // Favourites.
                    mainActivity.titleBeforeFavourites = ((TextView) mainActivity.toolbarBinding.title).getText().toString();
                    ((TextView) mainActivity.toolbarBinding.title).setText("Favourites");
                    mainActivity.updateToolbar();
                }
                return true;
            case 1:
                MainActivity mainActivity2 = (MainActivity) target;
                model.AppDetail config = mainActivity2.appDetail;
                // The dialog receives four values taken from the activity's appDetail.
                app.dialog.DonateDialog.show(mainActivity2, config.donateInfo, config.binanceId, config.usdtAddress, config.qrCode);
                return true;
            default:
                PlaylistActivity playlistActivity = (PlaylistActivity) target;
                // This branch shows a new dialog fragment tagged donate_dialog, unlike action 1,
                // which calls the static show with values from appDetail.
                new app.dialog.DonateDialog().show(playlistActivity.getSupportFragmentManager(), "donate_dialog");
                return true;
        }
    }
}
