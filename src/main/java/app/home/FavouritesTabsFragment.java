package app.home;

import app.misc.Id;
import app.misc.Layout;

import app.recycler.AdapterObserver;
import app.recycler.RecyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.layout.FragmentBinding;
import app.tablayout.TabPageCallback;
import app.tabs.TabMediator;
import app.tasks.TabConfigurator;
import app.ui.list.FavouritesPagerAdapter;

public class FavouritesTabsFragment extends OrientationAwareFragment {
    public FragmentBinding binding;
    public final String[] tabTitles = {"Live Events", "Channels"};
    public FavouritesPagerAdapter pagerAdapter;

    @Override
    public final void D() {
        ((LinearLayout) binding.root).setOnClickListener(new ToggleClickListener());
        pagerAdapter = new FavouritesPagerAdapter(G());
        ((ViewPager2) binding.secondaryView).setAdapter(pagerAdapter);
        TabLayout tabLayout = (TabLayout) binding.primaryView;
        ViewPager2 viewPager = (ViewPager2) binding.secondaryView;
        // Link the tabs with the pager so both stay in sync.
        TabMediator mediator = new TabMediator(tabLayout, viewPager, new TabConfigurator(18, this));
        // A mediator may be attached only once; a second attach throws.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The pager must already have its adapter, set just above, because tabs are built from
        // that adapter's items.
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabPageCallback pageCallback = new TabPageCallback(tabLayout);
        ((ArrayList) viewPager.w.b).add(pageCallback);
        // Selecting a tab moves the pager to the matching page.
        tabLayout.a(new TabSelectedListener(3, viewPager));
        // Rebuilds tabs whenever the adapter's data changes.
        AdapterObserver observer = new AdapterObserver(2, mediator);
        ((RecyclerAdapter) mediator.adapter).observable.registerObserver(observer);
        mediator.populateTabs();
        // Snaps the indicator to the current page with no offset so the first draw is correct.
        tabLayout.m(viewPager.getCurrentItem(), 0.0F, true, true, true);
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(Layout.fragment_fav, null, false);
        int id = Id.tab_layout;
        TabLayout tabLayout = (TabLayout) K1_2.h(root, id);
        if (tabLayout != null) {
            id = Id.viewPager2;
            ViewPager2 viewPager = (ViewPager2) K1_2.h(root, id);
            if (viewPager != null) {
                LinearLayout layout = (LinearLayout) root;
                binding = new FragmentBinding(layout, tabLayout, viewPager, 28);
                return layout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
