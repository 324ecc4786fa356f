/*
 * Binds the TV home layout, but unlike the sibling bindings the lookups happen in inflate, and the
 * constructor only stores views that are already found. inflate walks a fixed id table and fails
 * on the first missing id. It then casts each found view by its position in that table and wraps
 * the top bar in TvTopLayoutBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.misc.Id;
import app.misc.Layout;

/**
 * View binding of activity_tv: the top bar and one container per screen.
 */
public final class ActivityTvBinding {
    public final LinearLayout root;
    public final TvTopLayoutBinding top;
    public final FragmentContainerView eventsContainer;
    public final FragmentContainerView categoriesContainer;
    public final FragmentContainerView sportsContainer;
    public final FragmentContainerView channelsContainer;

    public ActivityTvBinding(LinearLayout root, TvTopLayoutBinding top, FragmentContainerView eventsContainer,
            FragmentContainerView categoriesContainer, FragmentContainerView sportsContainer,
            FragmentContainerView channelsContainer) {
        this.root = root;
        this.top = top;
        this.eventsContainer = eventsContainer;
        this.categoriesContainer = categoriesContainer;
        this.sportsContainer = sportsContainer;
        this.channelsContainer = channelsContainer;
    }

    public static ActivityTvBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(Layout.activity_tv, null, false);
        // The order of this table must match the constructor call below: index 0 is the top bar,
        // and 1 to 4 are the events, categories, sports and channels containers. Reordering one
        // without the other swaps containers or fails a cast.
        int[] ids = {Id.top_binding, Id.events_fragment_container, Id.categories_fragment_container,
                Id.sports_fragment_container, Id.channels_fragment_container};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Does the same check as BindingViews.require, inline. For example, if
            // sports_fragment_container is absent, the loop stops at i = 3 and throws with that
            // resource name before any cast runs.
            if (views[i] == null) {
                String name = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // The lookup does not check view types, so a view of the wrong type under one of these ids
        // fails here with a ClassCastException, not a NullPointerException.
        return new ActivityTvBinding((LinearLayout) rootView, TvTopLayoutBinding.bind(views[0]),
                (FragmentContainerView) views[1], (FragmentContainerView) views[2], (FragmentContainerView) views[3],
                (FragmentContainerView) views[4]);
    }
}
