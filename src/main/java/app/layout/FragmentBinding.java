package app.layout;

import android.view.LayoutInflater;
import android.view.View;

import app.misc.Id;
import app.misc.Layout;
import databinding.BindingViews;

/**
 * View binding of the two favourites layouts; layoutKind tells which one it holds.
 * 28 (fragment_fav): root LinearLayout, primaryView the TabLayout, secondaryView the ViewPager2.
 * FAVOURITES_LIST (fragment_favourites): root RelativeLayout, primaryView the empty text,
 * secondaryView the RecyclerView; the list screens' task code calls these emptyLabel and listView.
 */
public final class FragmentBinding {
    /**
     * Tells the fragment_favourites layout apart from 28, fragment_fav.
     */
    public static final int FAVOURITES_LIST = 29;

    public final View root;
    public final View primaryView;
    public final View secondaryView;
    public final View emptyLabel;
    public final View listView;
    public final int layoutKind;

    public FragmentBinding(View root, View primaryView, View secondaryView, int layoutKind) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        // Aliases: emptyLabel and listView are the same objects as primaryView and secondaryView.
        this.emptyLabel = primaryView;
        this.listView = secondaryView;
        this.layoutKind = layoutKind;
    }

    public static FragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied; the caller adds root to
        // its container.
        View root = inflater.inflate(Layout.fragment_favourites, null, false);
        // This always builds the list layout; a binding of kind 28 must be made through the
        // constructor.
        return new FragmentBinding(root, BindingViews.require(root, Id.not_available),
                BindingViews.require(root, Id.recycler_view), FAVOURITES_LIST);
    }
}
