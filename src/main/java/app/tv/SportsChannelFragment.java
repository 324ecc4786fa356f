/*
 * Shows a TV channel grid seven columns wide. onCreateView binds the views and calls loadChannels,
 * which turns the "api" argument into a url with optional headers and starts a PlaylistStore load
 * with a SportsChannelCallback. setChannels stores the list, also in the application's
 * channelList, and builds or refreshes the adapter. filter narrows the shown list by name against
 * the full channels list, and loadData resets the view and reloads. onKey moves the selection on
 * D-pad presses: it focuses the target holder when it is on screen and otherwise scrolls, wraps at
 * the ends, and uses atTopEdge to track focus entering or leaving the grid from above.
 */
package app.tv;

import app.misc.Drawable2;
import app.misc.Id;
import app.misc.Layout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.dalvorio.live.app.ProApplication;
import com.dalvorio.live.tv.CustomLayoutManager;

import okhttp3.Headers;

import java.util.ArrayList;

import app.model.Channel;
import tvlist.ChannelAdapter;
import tvlist.ChannelViewHolder;
import app.listener.ListScrollListener;
import download.listener.PlaylistStore;
import databinding.FragmentTvSportsBinding;

/**
 * Grid of channels for TV that is driven by D-pad key codes; key handling is delegated whole to
 * nestedFragment when one is set.
 */
public class SportsChannelFragment extends BaseTvFragment {

    public FragmentTvSportsBinding binding;
    public Context context;
    public ProApplication app;
    /**
     * Full unfiltered list from the last load; null while a load is pending.
     */
    public ArrayList channels;


    public ChannelAdapter adapter;
    public CustomLayoutManager layoutManager;
    public TvChannelsFragment nestedFragment;
    public String apiUrl;

    public int selectedIndex = 0;         // The currently selected item in the Adapter
    public int lastVisibleIndex = 0;// The last visible item on screen
    /**
     * True while focus is above the grid: DOWN then only enters the grid, and UP from the first
     * row sets it again.
     */
    public boolean atTopEdge = true;
    public boolean selectionApplied = true;
    public boolean isAbsoluteUrl;
    private static final int SPAN_COUNT = 7;   // 7 items per row

    @Override
    public final boolean onKey(int action, int key, int index) {
        if (nestedFragment != null) {
            return nestedFragment.onKey(action, key, index);
        }

        if (adapter != null) {
            // Any key reaching the grid clears selectionApplied; it is set again only once
            // focusSelectedItem finds a view holder.
            selectionApplied = false;
            // Action 0 is KeyEvent.ACTION_DOWN, so moves happen on press, while the click under
            // action 1 (ACTION_UP) fires on release.
            if (action == 0) {
                // Moves start from the adapter's selectedPosition; selectedIndex holds only the
                // target of the move.
                int position = adapter.selectedPosition;
                int total = adapter.items.size();
                int lastIndex = total - 1;

                int lastVisible = layoutManager.findLastVisibleItemPosition();
                int firstVisible = layoutManager.findFirstVisibleItemPosition();

                switch (key) {


                    /*
                     * ===========================================================
                     * LEFT KEY
                     * ===========================================================
                     */
                    case 21: { // KEYCODE_DPAD_LEFT
                        // LEFT from the first item wraps to the last; since the grid must scroll
                        // there, smoothScrollToPosition moves the list rather than focusing.
                        if (position == 0 && hasNextRow()) {
                            // With 30 items and lastVisibleIndex 20, LEFT on 0 targets 29; when
                            // every item is visible, hasNextRow is false and the branch below
                            // focuses total - 1 directly.
                            selectedIndex = lastIndex;
                            ((RecyclerView) binding.recyclerView).smoothScrollToPosition(lastIndex);
                        } else {

                            // Selecting past the visible edge has no holder to focus, so scrollToPosition
                            // scrolls to it and the selection follows the scroll.
                            if (position != 0 && position == firstVisible) {
                                // At the visible scroll window boundary
                                selectedIndex = position - 1;
                                ((RecyclerView) binding.recyclerView).scrollToPosition(selectedIndex);
                            } else {

                                // Normal behavior
                                selectedIndex = (position == 0) ? (total - 1) : (position - 1);
                                // Position 5 selects 4; position 0 reaches here only when
                                // hasNextRow is false, and then selects total - 1.
                                focusSelectedItem();
                            }
                        }

                        // Scroll logic
                        updateScrollState();
                        // The key is consumed even when no holder could be focused.
                        return true;
                    }


                    /*
                     * ===========================================================
                     * RIGHT KEY
                     * ===========================================================
                     */
                    case 22: { // KEYCODE_DPAD_RIGHT

                        // RIGHT mirrors LEFT: with 30 items, position 29 loops to 0 by smooth
                        // scroll, while position 12, if not the last visible, focuses 13.
                        if (position == lastIndex && hasNextRow()) {
                            selectedIndex = 0;
                            ((RecyclerView) binding.recyclerView).smoothScrollToPosition(0);
                        } else {
                            if (position != lastIndex && position == lastVisible) {
                                // At the visible scroll window boundary
                                selectedIndex = position + 1;
                                ((RecyclerView) binding.recyclerView).scrollToPosition(selectedIndex);
                            } else {

                                // Normal right behaviour
                                selectedIndex = (position == lastIndex) ? 0 : (position + 1);
                                focusSelectedItem();
                            }
                        }

                        // Scroll after focus change
                        updateScrollState();
                        return true;
                    }



                    /*
                     * ===========================================================
                     * DOWN KEY
                     * ===========================================================
                     */
                    case 20: { // KEYCODE_DPAD_DOWN

                        // Later DOWN presses move by one row of seven, capped at the last item.
                        if (!atTopEdge) {
                            // move down
                            int next = Math.min(total - 1, position + SPAN_COUNT);

                            // position > total - 8 covers the last seven positions; with 20 items,
                            // 13 to 19 loop to 0 when hasNextRow is true, and otherwise fall
                            // through so that 15 moves to 19.
                            if (position > total - 8 && hasNextRow()) {
                                // Already at last row → loop to top row
                                selectedIndex = 0;
                                ((RecyclerView) binding.recyclerView).smoothScrollToPosition(0);
                            } else {
                                // Any position above lastVisible - 7 is treated as possibly off
                                // screen, so the move scrolls rather than focusing directly.
                                if (position > lastVisible - SPAN_COUNT) {
                                    // With lastVisible 27, position 22 (above 20) scrolls to 29,
                                    // while 14 focuses 21 directly.
                                    selectedIndex = next;
                                    ((RecyclerView) binding.recyclerView).scrollToPosition(next);
                                } else {
                                    selectedIndex = next;
                                    focusSelectedItem();
                                }
                            }

                            // After moving down, update scroll state
                            updateScrollState();
                            return true;

                        } else {
                            // focus enters the grid from above
                            atTopEdge = false;

                            // highlight the selected item
                            ChannelViewHolder vh = adapter.selectedHolder;
                            // The key is consumed even when the adapter has no selected holder.
                            if (vh != null) {
                                vh.root.setBackgroundResource(Drawable2.selected_bg);
                                return true;
                            }
                            return true;
                        }
                    }

                    /*
                     * ===========================================================
                     * UP KEY
                     * ===========================================================
                     */
                    case 19: // KEYCODE_DPAD_UP
                        // Positions 0 to 6 form the first row; UP there also calls clearSelection
                        // on the adapter.
                        if (position < SPAN_COUNT) {
                            // first row → leave the grid upwards
                            atTopEdge = true;
                            adapter.clearSelection();
                            return true;
                        }

                        // Past the early return, position is at least 7, so previous is position -
                        // 7; 15 goes to 8.
                        int previous = Math.max(0, position - SPAN_COUNT);

                        if (position < SPAN_COUNT && hasNextRow()) {
                            // wrap-around
                            selectedIndex = lastIndex;
                            ((RecyclerView) binding.recyclerView).smoothScrollToPosition(lastIndex);
                        } else {
                            // A position in the first visible row has its target above the screen;
                            // with firstVisible 14, position 18 scrolls to 11, while 25 focuses
                            // 18.
                            if (position < firstVisible + SPAN_COUNT) {
                                selectedIndex = previous;
                                ((RecyclerView) binding.recyclerView).scrollToPosition(previous);
                            } else {
                                selectedIndex = previous;
                                focusSelectedItem();
                            }
                        }

                        updateScrollState();
                        return true;
                }
                // Other keys are left to the caller.
                return false;


            } else if (action == 1) {
                // Keys 23 and 66 are DPAD_CENTER and ENTER; they are consumed on release even when
                // no holder is selected.
                if (key == 23 || key == 66) {
                    ChannelViewHolder vh2 = adapter.selectedHolder;
                    if (vh2 != null) {
                        // forward the click to the item’s root view (uses its OnClickListener)
                        vh2.root.callOnClick();
                        return true;
                    }
                    return true;
                }
            }
            return false;
        }
        return false;
    }


    // ------------------------
// RESET FUNCTION
// ------------------------
    @Override
    public final void loadData() {
        // Clearing channels makes filter a no-op until loadChannels delivers a new list.
        channels = null;
        ((ProgressBar) binding.progress).setVisibility(View.VISIBLE);
        ((TextView) binding.notAvailable).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).smoothScrollToPosition(0);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        // The list stays hidden until setChannels makes it visible again.
        loadChannels();


    }

    @Override
    public final void filter(String query) {


        if (channels == null) return;

        // If query is empty → show full list
        if (query.isEmpty()) {
            // An empty query restores the full list and resets the text to its default, which
            // stays hidden.
            adapter.setItems(channels);
            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
            ((TextView) binding.notAvailable).setVisibility(View.GONE);
            ((TextView) binding.notAvailable).setText("Channels not available!");
            return;
        }

        // Build filtered list based on channel name
        ArrayList filtered = new ArrayList<Channel>();
        for (Channel channel : (ArrayList<Channel>) channels) {
            // Matching is a case-insensitive substring test in the default locale, and null names
            // never match; "spo" matches "Sports One".
            if (channel.name != null &&
                    channel.name.toLowerCase().contains(query.toLowerCase())) {

                filtered.add(channel);
            }
        }

        // No results
        if (filtered.isEmpty()) {
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            ((TextView) binding.notAvailable).setVisibility(View.VISIBLE);
            ((TextView) binding.notAvailable).setText("No Channel Found.");
            return;
        }

        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
        ((TextView) binding.notAvailable).setVisibility(View.GONE);

        // Apply filtered list to adapter
        adapter.setItems(filtered);
    }



    /**
     * apiUrl must be set before this runs, since contains is called on it directly.
     */
    public final void loadChannels() {

        isAbsoluteUrl = apiUrl.contains("http://") || apiUrl.contains("https://");
        String url = isAbsoluteUrl ? apiUrl : PlaylistStore.resolveUrl(requireContext(), apiUrl);
        Headers requestHeaders = null;

        // A "|" separates the url from its request headers
        if (url.contains("|")) {
            // split takes a regex, so the bar is escaped; only the first two parts are used, so
            // A|B|C loads A with headers parsed from B.
            String arr[] = url.split("\\|");
            url = arr[0];
            requestHeaders = Headers.of(PlaylistStore.parseHeaders(arr[1]));
        }

        // Result arrives through SportsChannelCallback, which is expected to call setChannels.
        PlaylistStore.load(requireContext(), url, requestHeaders, new SportsChannelCallback(this), false);

    }

    /**
     * The application's channelList is set too, so it always holds the latest loaded list.
     */
    public final void setChannels(ArrayList channels) {

        this.channels = channels;
        app.channelList = channels;

        if (adapter == null) {

            // The first load builds the grid once, with showSelection false to match atTopEdge
            // starting true.
            adapter = new ChannelAdapter(context, channels, new SportsChannelCallback(this));
            adapter.sidePane = true;
            adapter.showSelection = false;

            ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);

            layoutManager = new CustomLayoutManager(SPAN_COUNT);
            ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

            ((RecyclerView) binding.recyclerView).addOnScrollListener(new ListScrollListener(6, this));
            // lastVisibleIndex is read right after the layout manager is attached and is what
            // hasNextRow compares against.
            lastVisibleIndex = layoutManager.findLastVisibleItemPosition();


        } else {
            app.channelList = channels;
            // Later loads reuse the adapter, show the selection only while focus is inside the
            // grid, and jump back to the top.
            adapter.showSelection = !atTopEdge;
            adapter.setItems(channels);


            ((RecyclerView) binding.recyclerView).scrollToPosition(0);

        }
        adapter.getClass();
        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);

    }

    /**
     * True when the last visible index is before the last item; with an empty list it is false,
     * disabling wraps.
     */
    public final boolean hasNextRow() {
        return lastVisibleIndex < (adapter.items.size() - 1);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so
     * off-screen targets are not selected and selectionApplied stays false.
     */
    public final void focusSelectedItem() {
        ChannelViewHolder vh = (ChannelViewHolder) ((RecyclerView) binding.recyclerView).findViewHolderForAdapterPosition(selectedIndex);
        if (vh != null) {
            adapter.selectItem(vh, selectedIndex);
            selectionApplied = true;
        }
    }


    /**
     * Sets the inherited showScrollToTop once the target is past the first row: selectedIndex 7
     * sets it, 6 clears it.
     */
    public final void updateScrollState() {
        if (selectedIndex >= SPAN_COUNT) {
            showScrollToTop = true;

        } else {
            showScrollToTop = false;


        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments, apiUrl stays null.
            apiUrl = getArguments().getString("api");
        }

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without a parent; the root is cast to RelativeLayout for the binding.
        final View rootView = inflater.inflate(Layout.fragment_tv_sports, null, false);

        // id always holds the last id looked up, so a failed lookup reaches the throw naming that
        // view.
        int id = Id.fragment_container_sp;
        FragmentContainerView container;
        if ((container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id)) != null) {
            id = Id.not_available;
            TextView notAvailable;
            if ((notAvailable = (TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                id = Id.progress;
                ProgressBar progress;
                if ((progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = Id.recycler_view;
                    RecyclerView recyclerView;
                    if ((recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id)) != null) {
                        binding = new FragmentTvSportsBinding((RelativeLayout) rootView, container, notAvailable, progress, recyclerView);
                        // app and context are set before loadChannels, since setChannels uses
                        // both.
                        app = (ProApplication) requireActivity().getApplication();
                        context = requireContext();

                        // A new view gets its own adapter, layout manager and scroll listener
                        // from the load; until then there is no list to filter.
                        adapter = null;
                        channels = null;
                        loadChannels();

                        return (RelativeLayout) binding.root;
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
}
