package app.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.TopContainerBinding;

/**
 * View binding of fragment_tv_events. The fields keep the names TvEventsFragment reads.
 */
public final class FragmentTvEventsBinding {
    /** Root SwipeRefreshLayout. */
    public final SwipeRefreshLayout first;
    /** no_event_layout: shown when no event matches. */
    public final LinearLayout second;
    /** recycler_view: the events grid. */
    public final RecyclerView third;
    /** top_container: chips, category spinner and notice. */
    public final TopContainerBinding fourth;

    public FragmentTvEventsBinding(SwipeRefreshLayout first, LinearLayout second, RecyclerView third, TopContainerBinding fourth, int layoutKind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
