package app.misc;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.L_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvorio.live.MainActivity;
import com.dalvorio.live.PlaylistActivity;

/**
 * The action picks both the handler and the type the target is cast to, so it must match the
 * activity passed in.
 */
public final class MenuItemActionHandler implements MenuItem.OnMenuItemClickListener {
    public final int action;
    public final g.k_2 target;

    public MenuItemActionHandler(g.k_2 activity, int i) {
        this.action = i;
        this.target = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        g.k_2 target = this.target;
        switch (this.action) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                // isPlaying stops the favourites fragment from being added twice while it is open.
                if (!mainActivity.isPlaying) {
                    mainActivity.favoritesStore = new N5.FavouritesTabsFragment();
                    L_2 fragmentManager = mainActivity.m();
                    androidx.fragment.app.a_2 transaction = I1.FragmentTransactions.f(fragmentManager, fragmentManager);
                    transaction.f(Id.fav_fragment_container, mainActivity.favoritesStore, null, 1);
                    transaction.d(false);
                    mainActivity.isPlaying = true;
                    ((BottomNavigationView) mainActivity.settings.v).setVisibility(8);
                    ((FragmentContainerView) mainActivity.progressDialog.x).setVisibility(0);
                    // The current title is saved before it is replaced, so it can be put back
                    // later.
                    mainActivity.currentGroup = ((TextView) mainActivity.session.x).getText().toString();
                    ((TextView) mainActivity.session.x).setText("Favourites");
                    mainActivity.y();
                }
                // Returns true even when nothing was done, which consumes the click.
                return true;
            case 1:
                MainActivity mainActivity2 = (MainActivity) target;
                P5.a_2 config = mainActivity2.liveStreamAdapter;
                // The dialog receives four values taken from the activity's liveStreamAdapter.
                L5.DonateDialog.showDialog(mainActivity2, config.N, config.O, config.P, config.Q);
                return true;
            default:
                PlaylistActivity playlistActivity = (PlaylistActivity) target;
                new L5.DonateDialog().T(playlistActivity.m(), "donate_dialog");
                return true;
        }
    }
}
