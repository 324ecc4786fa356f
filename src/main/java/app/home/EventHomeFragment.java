/*
 * Lists events from the activity-scoped EventViewModel, split into tabs and narrowed by a category
 * spinner. loadEvents groups viewModel.events into all, live, featured and replay lists, picks the
 * list for selectedTab, builds or updates the EventAdapter and refills the spinner. reload also
 * refreshes the notice text, and applyFilter derives the visible list again from selectedTab and
 * selectedFilter without regrouping. ContentCallbacks receives chip and refresh events and
 * SpinnerItemListener receives category picks. loadEvents must run before applyFilter reads the
 * group lists, and onCreateView only runs it at once when the view model already holds events.
 */
package app.home;

import app.binding.EventFilterBinding;
import androidx.lifecycle.ViewModelProvider;
import app.click.ClickHandler;
import androidx.core.content.res.ResourcesCompat;
import app.misc.Font;
import app.misc.Id;
import app.misc.Layout;
import app.model.MatchInfo;
import app.ui.list.EventAdapter;
import app.view.EventBinding;
import app.viewmodel.EventViewModel;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dalvorio.live.CustomLayoutManager;
import com.dalvorio.live.app.ProApplication;

import java.util.ArrayList;
import java.util.List;

public class EventHomeFragment extends OrientationAwareFragment {

    public EventBinding binding;
    public ProApplication app;
    public EventViewModel viewModel;
    public EventFilterBinding filterBinding;
    public EventAdapter eventAdapter;
    /**
     * The four groups from MatchInfo.groupEvents, all replaced on every loadEvents.
     */
    public List allEvents;
    public List liveEvents;
    public List featuredEvents;
    public List replayEvents;
    /**
     * What the adapter shows: either a group list itself or a new list filtered by category.
     */
    public List visibleEvents;
    /**
     * A spinner category, or "all" in any case for no category filter.
     */
    public String selectedFilter = "all";
    /**
     * Tab code: 1 live, 3 featured, 4 replay; any other value, 0 included, shows all events.
     */
    public int selectedTab = 0;

    @Override
    public final void applyOrientation(int spanCount) {
        // A span count of 2 uses CustomLayoutManager built on the adapter; any other count gives a
        // vertical list.
        if (spanCount == 2) {
            ((RecyclerView) binding.recyclerView).setLayoutManager(new CustomLayoutManager(eventAdapter));
        } else {
            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext()));
        }
    }

    public final void loadEvents() {
        // The grouped result holds four lists: all events followed by the three tab groups.
        ArrayList eventLists = MatchInfo.groupEvents(viewModel.events, null);

        // Indices 0 to 3 follow the grouped order, and the tab mapping below relies on it.
        allEvents = (List) eventLists.get(0);
        liveEvents = (List) eventLists.get(1);
        featuredEvents = (List) eventLists.get(2);
        replayEvents = (List) eventLists.get(3);

        // app.events always receives all events, whichever tab is selected.
        app.events = allEvents;
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        // The same tab mapping as applyFilter but ignoring selectedFilter, so a reload shows the
        // whole tab until a category is picked again.
        visibleEvents = selectedTab == 1 ? (List) liveEvents :
                selectedTab == 3 ? (List) featuredEvents :
                        selectedTab == 4 ? (List) replayEvents :
                                (List) allEvents;
        if (visibleEvents != null && !visibleEvents.isEmpty()) {
            ((LinearLayout) binding.emptyView).setVisibility(View.GONE);
            // The banner values are stored on the application first, and the update call below
            // passes those stored values.
            app.primaryConfig = viewModel.bannerAd;
            app.secondaryConfig = viewModel.bannerAdAction;
            // The adapter is created only on the first non-empty load and is given the filter
            // layout; later loads reuse it and scroll back to the top.
            if (eventAdapter == null) {
                eventAdapter = new EventAdapter(requireContext(), (LinearLayout) filterBinding.root, visibleEvents, viewModel.bannerAd, viewModel.bannerAdAction);
                ((RecyclerView) binding.recyclerView).setAdapter(eventAdapter);
                // Landscape gets CustomLayoutManager, the same choice applyOrientation makes for
                // span count 2.
                if (isLandscape()) {
                    ((RecyclerView) binding.recyclerView).setLayoutManager(new CustomLayoutManager(eventAdapter));
                } else {
                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext()));
                }
            } else {
                eventAdapter.update(app.primaryConfig, app.secondaryConfig, visibleEvents);
                ((RecyclerView) binding.recyclerView).scrollToPosition(0);
            }
        } else {
            ((LinearLayout) binding.emptyView).setVisibility(View.VISIBLE);
            // A refresh that empties the tab clears the events listed before.
            if (eventAdapter != null) eventAdapter.update(viewModel.bannerAd, viewModel.bannerAdAction, visibleEvents);
        }
        // Spinner entries are "All" and then each distinct category in first-seen order; for
        // Football, Cricket, Football the list is All, Football, Cricket.
        ArrayList spinnerItems = new ArrayList();
        spinnerItems.add("All");
        for (MatchInfo info : (List<MatchInfo>) allEvents) {
            if (spinnerItems.contains(info.category)) {
                continue;
            }
            spinnerItems.add(info.category);
        }
        ArrayAdapter spinnerAdapter = new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) filterBinding.categorySpinner).setAdapter(spinnerAdapter);
        ((Spinner) filterBinding.categorySpinner).setOnItemSelectedListener(new SpinnerItemListener(this, spinnerItems, 0));
    }

    // New app.json values are in the view model (ContentCallbacks); the message and the lists are
    // shown again from them.
    public final void reload() {
        ((TextView) filterBinding.noticeText).setText(viewModel.message);
        loadEvents();
    }

    public final void applyFilter() {
        // Same tab mapping as loadEvents; the group lists must already be set by loadEvents.
        List tabEvents = selectedTab == 1 ? liveEvents :
                selectedTab == 3 ? featuredEvents :
                        selectedTab == 4 ? replayEvents :
                                allEvents;

        // equalsIgnoreCase lets the spinner's "All" and the default "all" both mean no category
        // filter.
        if (!selectedFilter.equalsIgnoreCase("all")) {
            List filtered = new ArrayList();
            for (MatchInfo match : (List<MatchInfo>) tabEvents) {
                // Both sides are trimmed, so " Football" and "Football" match, but case still has
                // to agree.
                if ((match.category.trim()).equals(selectedFilter.trim())) {
                    filtered.add(match);
                }
            }
            tabEvents = filtered;
        }

        // Without a category filter this is the group list itself, not a copy.
        visibleEvents = (List) tabEvents;

        if (visibleEvents.isEmpty()) {
            ((LinearLayout) binding.emptyView).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) binding.emptyView).setVisibility(View.GONE);
        }

        // The adapter is only created in loadEvents; before a first non-empty load (the spinner
        // reports its first item even then) only the empty view changes.
        if (eventAdapter != null) eventAdapter.update(viewModel.bannerAd, viewModel.bannerAdAction, visibleEvents);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment and FavouriteEventsFragment read the same
        // events.
        viewModel = (EventViewModel) new ViewModelProvider(requireActivity()).get(EventViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lockedOrientation = true;
        // id always holds the ID being looked up, so the exception below names the view that was
        // missing.
        View root = inflater.inflate(Layout.fragment_event, null, false);
        int id = Id.no_event_layout;
        LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (emptyView != null) {
            id = Id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root;
                // The root is the refresh layout and is passed both as root and as the refresh
                // view.
                binding = new EventBinding(refreshLayout, emptyView, recyclerView, refreshLayout, 9);
                refreshLayout.setRefreshing(true);
                app = (ProApplication) requireActivity().getApplication();
                LayoutInflater layoutInflater = getLayoutInflater();
                // The filter layout is inflated on its own, not into this view tree, and later
                // handed to the adapter in loadEvents.
                filterBinding = EventFilterBinding.bind(layoutInflater.inflate(Layout.layout_event_home, null, false));
                // The four filter chips are given the app font.
                Typeface typeface = ResourcesCompat.getFont(requireContext(), Font.font);
                ((Chip) filterBinding.firstChip).setTypeface(typeface);
                ((Chip) filterBinding.secondChip).setTypeface(typeface);
                ((Chip) filterBinding.thirdChip).setTypeface(typeface);
                ((Chip) filterBinding.fourthChip).setTypeface(typeface);
                ((ChipGroup) filterBinding.chipGroup).setOnCheckedStateChangeListener(new ContentCallbacks(this));
                // Without events the refresh spinner set above keeps running until a later
                // loadEvents turns it off.
                if (viewModel.events != null) {
                    loadEvents();
                }
                ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new ContentCallbacks(this));
                ((TextView) filterBinding.noticeText).setText(viewModel.message);
                ((TextView) filterBinding.noticeText).setSelected(true);
                ((MaterialCardView) filterBinding.actionCard).setOnClickListener(new ClickHandler(8, this));
                return (SwipeRefreshLayout) binding.root;
            }
        }
        // getResourceName turns the missing view's ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
