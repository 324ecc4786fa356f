/*
 * Routes HomeFragment's callbacks: an index choice selects the matching tab, a refresh reloads the
 * fragment, and showFragment reveals the fragment container, publishes the given title and records
 * the fragment as the current one.
 */
package app.home;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import app.dialog.IndexCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.google.android.material.tabs.TabLayout.Tab;

public final class HomeCallbacks implements OnRefreshListener, IndexCallback, ShowFragmentCallback {

    public final HomeFragment host;

    @Override
    public void onIndexSelected(int index) {
        HomeFragment homeFragment = this.host;
        // Selects the tab at index; TabLayout.getTabAt returns the tab entry at that position.
        Tab tab = ((TabLayout) homeFragment.binding.tabLayout).getTabAt(index);
        ((TabLayout) homeFragment.binding.tabLayout).selectTab(tab, true);
    }

    @Override
    public void onRefresh() {
        this.host.reload();
    }

    @Override
    public void showFragment(androidx.fragment.app.Fragment fragment, String str) {
        HomeFragment homeFragment = this.host;
        ((FragmentContainerView) homeFragment.binding.fragmentContainer).setVisibility(0);
        // The fragment is only stored here, not placed in the container.
        homeFragment.app.currentTitle.setValue(str);
        homeFragment.currentFragment = fragment;
    }

    public HomeCallbacks(HomeFragment host) {
        this.host = host;
    }
}
