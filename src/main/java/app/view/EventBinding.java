/*
 * Carries the views of fragment_event as one object, each stored as it was passed to the
 * constructor.
 */
package app.view;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of fragment_event; the root is also the pull-to-refresh layout.
 */
public final class EventBinding {
    public final SwipeRefreshLayout root;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Only the four views are stored, in final fields, so a binding stays tied to the one inflated
     * layout it was built from.
     */
    public EventBinding(SwipeRefreshLayout root, LinearLayout emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, int layoutKind) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
