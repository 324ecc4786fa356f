/*
 * Wraps the inflated main drawer layout and looks up every view the main screen needs once, in the
 * constructor, through BindingViews.require. A layout missing one of those ids therefore throws at
 * construction instead of leaving a null field. inflate is the usual entry point: it inflates the
 * layout with no parent and hands the root to the constructor. The toolbar's own views are looked
 * up by ActivityMainToolbarBinding under the included toolbar_binding view.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import app.misc.Id;
import app.misc.Layout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_main (drawer, with activity_main_content and its toolbar included).
 * The container names are the ones the navigation code uses: searchContainer holds the events,
 * homeContainer the categories grid, categoryContainer the channels of the chosen category and
 * detailContainer the sports list.
 */
public final class ActivityMainBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView searchContainer;
    public final FragmentContainerView homeContainer;
    public final FragmentContainerView categoryContainer;
    public final FragmentContainerView detailContainer;
    public final FragmentContainerView favContainer;
    public final FragmentContainerView videoAdContainer;
    public final ActivityMainToolbarBinding toolbarBinding;

    /**
     * Lookups run in field order, and the first missing id aborts with a NullPointerException
     * naming it, so a partly filled binding is never returned.
     */
    public ActivityMainBinding(DrawerLayout root) {
        drawerLayout = root;
        navigationView = BindingViews.require(root, Id.navigationView);
        bottomNavigation = BindingViews.require(root, Id.bottom_navigation);
        searchContainer = BindingViews.require(root, Id.events_fragment_container);
        homeContainer = BindingViews.require(root, Id.categories_fragment_container);
        categoryContainer = BindingViews.require(root, Id.channels_fragment_container);
        detailContainer = BindingViews.require(root, Id.sports_fragment_container);
        favContainer = BindingViews.require(root, Id.fav_fragment_container);
        videoAdContainer = BindingViews.require(root, Id.videoAdContainer);
        // The included toolbar is found as a plain view, and the nested binding looks up its
        // children under that view rather than under the drawer.
        toolbarBinding = new ActivityMainToolbarBinding(BindingViews.require(root, Id.toolbar_binding));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller must attach drawerLayout itself.
        // The cast requires the layout's root element to be a DrawerLayout, or a
        // ClassCastException follows.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(Layout.activity_main, null, false));
    }
}
