package app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of fragment_tv_category. The fields keep the names CategoryFragment reads.
 */
public final class FragmentTvCategoryBinding {
    /** not_available: the empty or no-match text. */
    public final TextView v;
    /** recycler_view: the categories grid. */
    public final RecyclerView w;
    /** Root SwipeRefreshLayout. */
    public final SwipeRefreshLayout x;

    /**
     * Parameters come in the order root, text, grid, unlike the field order; callers must pass
     * them that way.
     */
    public FragmentTvCategoryBinding(SwipeRefreshLayout x, TextView v, RecyclerView w) {
        this.v = v;
        this.w = w;
        this.x = x;
    }
}
