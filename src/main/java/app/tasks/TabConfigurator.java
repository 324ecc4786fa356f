/*
 * Sets each tab's text, when the mediator configures that tab, from the host fragment's array of
 * titles.
 */
package app.tasks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.home.FavouritesTabsFragment;

/**
 * Names the tabs of a TabLayoutMediator; kind 18 takes them from FavouritesTabsFragment.tabTitles.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public TabConfigurator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The position indexes tabTitles directly, so the array needs one entry for each page.
        tab.setText(((FavouritesTabsFragment) target).tabTitles[position]);
    }
}
