package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import app.misc.Id;
import app.misc.Layout;
import databinding.BindingViews;

/**
 * View binding of fragment_channel (phone channel grids: a category, the sports list, a playlist):
 * group tabs with the choose-tab button, the grid under pull-to-refresh, and a container for a
 * nested playlist shown on top.
 */
public final class ChannelsBinding {
    public final LinearLayout root;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final LinearLayout actionButton;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final FragmentContainerView fragmentContainer;

    public ChannelsBinding(LinearLayout root) {
        this.root = root;
        // Every field is looked up once under root; the ids must match views of these types in
        // fragment_channel.
        tabContainer = BindingViews.require(root, Id.tab_layout_container);
        tabLayout = BindingViews.require(root, Id.tab_layout);
        actionButton = BindingViews.require(root, Id.choose_btn);
        refreshLayout = BindingViews.require(root, Id.refresh_layout);
        recyclerView = BindingViews.require(root, Id.recycler_view);
        emptyText = BindingViews.require(root, Id.not_available);
        fragmentContainer = BindingViews.require(root, Id.fragment_container);
    }

    public static ChannelsBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout params from the XML are not applied; whoever
        // attaches the view supplies them.
        return new ChannelsBinding((LinearLayout) inflater.inflate(Layout.fragment_channel, null, false));
    }
}
