package app.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.CategoryFragment;
import app.tv.SportsChannelFragment;
import app.tv.TvChannelsFragment;
import app.tv.TvEventsFragment;

import tvlist.ChannelViewHolder;

/**
 * Scroll listener of the TV grids. A D-pad move past the visible rows scrolls the list and leaves
 * the target index in the fragment; once the list has settled the highlight is moved there, and
 * the fragment's record of the visible range is refreshed. kind: 3 CategoryFragment,
 * 4 TvChannelsFragment, 5 TvEventsFragment, 6 SportsChannelFragment.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object fragment;

    public ListScrollListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The list has settled, so a highlight waiting for a holder can be applied now.
            settle(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A jump (scrollToPosition) reports a single onScrolled after its layout and no state
        // change, so the highlight follows from here too.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            settle(recyclerView);
        }
    }

    public final void settle(RecyclerView recyclerView) {
        // The grids must use a GridLayoutManager; any other manager makes this cast throw.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        // RecyclerView.NO_POSITION (-1) when nothing is laid out; it is stored as is.
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        switch (kind) {
            case 3: {
                CategoryFragment owner = (CategoryFragment) fragment;
                owner.lastVisibleIndex = lastVisible;
                // gridFocused is false while a key's move waits for its holder.
                if (owner.adapter != null && !owner.gridFocused) owner.focusSelectedItem();
                return;
            }
            case 4: {
                TvChannelsFragment owner = (TvChannelsFragment) fragment;
                owner.lastVisiblePosition = lastVisible;
                // selectionApplied is false while a key's move waits for its holder.
                if (owner.adapter != null && owner.focusArea != 0 && !owner.selectionApplied) {
                    // The holder is null while the target row is not laid out; the selection then
                    // waits for a later settle.
                    ChannelViewHolder holder = (ChannelViewHolder) recyclerView.findViewHolderForAdapterPosition(owner.selectedPosition);
                    if (holder != null) {
                        owner.adapter.selectItem(holder, owner.selectedPosition);
                        // Marked applied so later scroll events do not select the same row again.
                        owner.selectionApplied = true;
                    }
                }
                return;
            }
            case 5: {
                TvEventsFragment owner = (TvEventsFragment) fragment;
                owner.lastVisibleItemPosition = lastVisible;
                // isStateChanged is false while a key's move waits for its holder.
                if (owner.adapter != null && owner.focusZone == 2 && !owner.isStateChanged) owner.focusCurrentItem();
                return;
            }
            // Kind 6 and any unknown kind land here, so fragment must then be a
            // SportsChannelFragment.
            default: {
                SportsChannelFragment owner = (SportsChannelFragment) fragment;
                owner.lastVisibleIndex = lastVisible;
                // selectionApplied is false while a key's move waits for its holder.
                if (owner.adapter != null && !owner.atTopEdge && !owner.selectionApplied) owner.focusSelectedItem();
            }
        }
    }
}
