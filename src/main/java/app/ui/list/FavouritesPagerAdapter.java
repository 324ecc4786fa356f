/*
 * Builds the pages of the favourites screen for a ViewPager2, creating a new fragment whenever the
 * pager asks for a position.
 */
package app.ui.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.FavouriteChannelsFragment;
import app.home.FavouriteEventsFragment;

/**
 * The two pages of the favourites screen: "Live Events", then "Channels".
 */
public final class FavouritesPagerAdapter extends FragmentStateAdapter {
    public FavouritesPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 gives the events page, and any other position (only 1 here) gives the
        // channels page.
        return position == 0 ? new FavouriteEventsFragment() : new FavouriteChannelsFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
