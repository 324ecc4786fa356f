/*
 * Carries the views of fragment_category as one object, each stored as it was passed to the
 * constructor.
 */
package binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of fragment_category; the root is also the pull-to-refresh layout.
 */
public final class CategoryBinding {
    public final SwipeRefreshLayout root;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Only the four views are stored, in final fields, so a binding belongs to one inflated layout
     * and each inflation needs a new one.
     */
    public CategoryBinding(SwipeRefreshLayout root, TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, int layoutKind) {
        this.root = root;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
