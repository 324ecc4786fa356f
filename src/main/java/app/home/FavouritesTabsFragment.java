/*
 * Hosts the favourites pager, with two tab titles, live events then channels. onCreateView finds
 * the tab row and the ViewPager2 in the inflated layout and throws with the resource name of
 * whichever is missing. onViewCreated then sets the pager adapter and attaches a TabLayoutMediator
 * so the selected tab and the shown page follow each other.
 */
package app.home;

import app.misc.Id;
import app.misc.Layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import app.layout.FragmentBinding;
import com.google.android.material.tabs.TabLayoutMediator;
import app.tasks.TabConfigurator;
import app.ui.list.FavouritesPagerAdapter;

public class FavouritesTabsFragment extends OrientationAwareFragment {
    public FragmentBinding binding;
    public final String[] tabTitles = {"Live Events", "Channels"};
    public FavouritesPagerAdapter pagerAdapter;

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        ((LinearLayout) binding.root).setOnClickListener(new NoOpClickListener());
        // The pager adapter is built on the activity rather than on this fragment.
        pagerAdapter = new FavouritesPagerAdapter(requireActivity());
        ((ViewPager2) binding.secondaryView).setAdapter(pagerAdapter);
        TabLayout tabLayout = (TabLayout) binding.primaryView;
        ViewPager2 viewPager = (ViewPager2) binding.secondaryView;
        // Link the tabs with the pager so both stay in sync.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(18, this));
        // attach must come after setAdapter: TabLayoutMediator throws when the pager has no
        // adapter at attach time.
        mediator.attach();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View root = inflater.inflate(Layout.fragment_fav, null, false);
        // id is updated before each lookup so the exception names the view that was not found.
        int id = Id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
        if (tabLayout != null) {
            id = Id.viewPager2;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, id);
            if (viewPager != null) {
                LinearLayout layout = (LinearLayout) root;
                binding = new FragmentBinding(layout, tabLayout, viewPager, 28);
                return layout;
            }
        }
        // getResourceName turns the missing ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
