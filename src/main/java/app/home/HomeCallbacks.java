package app.home;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import app.dialog.IndexCallback;
import refresh.RefreshListener;
import tabs.TabEntry;

/**
 * Forwards tab, refresh and fragment-display events to the owning HomeFragment.
 */
public final class HomeCallbacks implements RefreshListener, IndexCallback, ShowFragmentCallback {

    public final HomeFragment host;

    @Override
    public void onIndexSelected(int index) {
        HomeFragment homeFragment = this.host;
        // Selects the tab at index; TabLayout.g returns the tab entry at that position.
        TabEntry tabIndex = ((TabLayout) homeFragment.binding.tabLayout).g(index);
        ((TabLayout) homeFragment.binding.tabLayout).k(tabIndex, true);
    }

    @Override
    public void onRefresh() {
        this.host.reload();
    }

    @Override
    public void showFragment(HomeFragment fragment, String str) {
        HomeFragment homeFragment = this.host;
        ((FragmentContainerView) homeFragment.binding.fragmentContainer).setVisibility(0);
        homeFragment.mainMenu.selection.select(str);
        // Recorded so the host knows which child fragment is showing.
        homeFragment.currentFragment = fragment;
    }

    public HomeCallbacks(HomeFragment host) {
        this.host = host;
    }
}
