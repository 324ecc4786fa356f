/*
 * Shows sports events as a three-column grid on a TV, driven by D-pad keys, with category chips, a
 * category spinner and a text filter. onCreate takes the event JSON, message and banner fields
 * from the activity's EventViewModel, and onViewCreated either groups those events and builds the
 * spinner when a message exists, or hides the chip row and shows the events directly. showEvents
 * creates the adapter and layout manager once and afterwards only swaps the event list. onKey
 * tracks two focus zones, the chips and the grid, and sends grid moves to moveFocus, which
 * calculates a target index and then highlights it through focusCurrentItem or scrolls to it
 * first.
 */
package app.tv;

import app.misc.Font;
import app.misc.Id;
import app.misc.ItemStateChecker;
import app.misc.Layout;
import app.misc.ColorResources;

import app.home.SpinnerItemListener;

import playlist.PlaylistModel;
import app.adapter.PlaylistPresenter;
import download.listener.PlaylistStore;
import app.databinding.TopContainerBinding;
import app.holder.ItemViewHolder;
import app.model.MatchInfo;
import app.ui.FragmentTvEventsBinding;
import app.viewmodel.EventViewModel;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dalvorio.live.app.ProApplication;
import com.dalvorio.live.tv.CustomLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TvEventsFragment extends BaseTvFragment {

    public String bannerAdAction;
    public TopContainerBinding filterBinding;
    public FragmentTvEventsBinding binding;
    public EventViewModel viewModel;
    public ProApplication app;

    /**
     * The four lists come from MatchInfo.groupEvents in order: all events, live events, then the
     * third and fourth groups. visibleEvents is whichever list is currently shown.
     */
    public List allEvents;
    public List liveEvents;
    public List thirdCategoryEvents;
    public List fourthCategoryEvents;
    public List visibleEvents;

    public JSONArray matchesList;

    public String message;
    public String bannerAd;

    /**
     * Adapter position that moveFocus chose as the target. focusCurrentItem reads it to move the
     * highlight.
     */
    public int focusedIndex;

    public PlaylistPresenter adapter;

    public String selectedCategory = "all";

    public int focusZone = -1; // -1 = none, 1 = categories, 2 = events

    /**
     * True while the spinner card is highlighted. Enter or center then opens the spinner instead
     * of clicking a grid item.
     */
    public boolean isCategoryFocused = false;
    /**
     * Position in the chip row: 0 all, 1 live, 3 third, 4 fourth, 5 the spinner card.
     * moveCategoryFocus walks them in that order and wraps at both ends.
     */
    public int categoryFocusedChip = 0;
    public Chip selectedChip;

    public int lastVisibleItemPosition;
    public CustomLayoutManager customLayoutManager;

    /**
     * Set to false on every key that reaches onKey with an adapter present. Set back to true only
     * when focusCurrentItem finds the target row attached.
     */
    public boolean isStateChanged = true;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState){
        app = (ProApplication) requireActivity().getApplication();
        // A new view gets its own adapter, layout manager and scroll listener.
        adapter = null;

        // filterBinding is the binding of the top_container view that onCreateView bound.
        filterBinding = (TopContainerBinding) binding.fourth;

        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(requireContext(), Font.font);
        ((Chip) filterBinding.allChip).setTypeface(typeface);
        ((Chip) filterBinding.liveChip).setTypeface(typeface);
        ((Chip) filterBinding.thirdChip).setTypeface(typeface);
        ((Chip) filterBinding.fourthChip).setTypeface(typeface);

        selectedChip = (Chip) filterBinding.allChip;

        // Category chips
        ((ChipGroup) filterBinding.chipGroup).setOnCheckedStateChangeListener(new ChannelCallbacks(this));

        // None of these views can take focus. Their focused look is drawn by
        // highlightSelectedChip, setChipDefaultStyle and clearCardHighlight, based on focusZone
        // and categoryFocusedChip.
        disableFocus((Chip) filterBinding.allChip);
        disableFocus((Chip) filterBinding.liveChip);
        disableFocus((Chip) filterBinding.thirdChip);
        disableFocus((Chip) filterBinding.fourthChip);
        disableFocus((CardView) filterBinding.spinnerCard);
        disableFocus((Spinner) filterBinding.categorySpinner);

        // With a message, the title scrolls as a marquee (setSelected) and the events are grouped
        // before being shown. Without one, the title card and chip row are hidden and allEvents is
        // shown as it was restored in onCreate.
        if(message != null){
            ((TextView) filterBinding.titleText).setText(message);
            ((TextView) filterBinding.titleText).setSelected(true);
            setupCategorySpinner();
        }else{
            ((MaterialCardView) filterBinding.titleCard).setVisibility(View.GONE);
            ((ChipGroup) filterBinding.chipGroup).setVisibility(View.GONE);

            showEvents();
        }
    }

    /**
     * clearFocus runs first so a view that already holds focus loses it before it is made
     * unfocusable.
     */
    public static void disableFocus(View view){
        view.clearFocus();
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }

    @Override
    public final boolean onKey(int action, int keyCode, int keyType){
        // With no adapter yet, every key returns false so it can be handled elsewhere.
        if(adapter == null) return false;
        isStateChanged = false;

        if(action == KeyEvent.ACTION_DOWN){
            switch (keyCode){
                // Down walks from no zone to the chips, then from the chips to the grid, where it
                // highlights the adapter's stored selection. Inside the grid it steps a row.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if(focusZone == 1){
                        focusZone = 2;
                        setChipDefaultStyle();
                        clearCardHighlight();

                        adapter.highlightSelected();

                        showScrollToTop = true;
                    }else if(focusZone == 2){
                        moveFocus(0);
                    }else{
                        focusZone = 1;
                        highlightSelectedChip();
                    }

                    break;
                // Up from the chips leaves both zones and clears their highlights.
                case KeyEvent.KEYCODE_DPAD_UP:
                    if(focusZone == 1){
                        focusZone = -1;
                        setChipDefaultStyle();
                        clearCardHighlight();
                    }else if(focusZone == 2){
                        final int currentPosition = adapter.selectedPosition;

                        // The first three positions form the top grid row, so Up from there
                        // returns focus to the category chips. This only happens when message
                        // is set, because otherwise the chip group is hidden.
                        if(currentPosition < 3 && message != null){
                            focusZone = 1;
                            highlightSelectedChip();
                            adapter.clearSelectedHighlight();

                            showScrollToTop = false;
                        }else moveFocus(1);
                    }

                    break;
                // Left and right walk the chip ring in the chip zone and the grid in the grid
                // zone. With no zone active they are still consumed and do nothing.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if(focusZone == 1) moveCategoryFocus(true);
                    else if(focusZone == 2) moveFocus(2);

                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if(focusZone == 1) moveCategoryFocus(false);
                    else if(focusZone == 2) moveFocus(3);

                    break;
                default:
                    return false;
            }

            return true;
        }

        // Because && binds tighter than ||, this returns false unless the event is an ACTION_UP of
        // DPAD_CENTER or ENTER. Other down events were already handled above.
        if(action != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) return false;

        if(isCategoryFocused){
            ((Spinner) filterBinding.categorySpinner).performClick();
            return true;
        }

        if(focusZone == 2){
            RecyclerView.ViewHolder holder = adapter.selectedHolder;

            if(holder != null){
                // The selected holder can be either of two holder types. Both expose a clickView
                // that receives the click.
                if(holder instanceof PlaylistModel){
                    ((PlaylistModel) holder).clickView.callOnClick();
                    return true;
                }
                ((ItemViewHolder) holder).clickView.callOnClick();
            }
        }

        // Confirm keys are reported as handled even when nothing was clicked.
        return true;
    }

    @Override
    public final void loadData(){
        ((SwipeRefreshLayout) binding.first).setRefreshing(true);

        // The result goes to ChannelCallbacks. Of the code here, showEvents is what sets the
        // refresh indicator back to false.
        PlaylistStore.load(requireContext(), PlaylistStore.resolvePath(requireContext(), "app.json"), new ChannelCallbacks(this));
    }

    public final void setupCategorySpinner(){
        // The assignment also stores matchesList on the application as matchesJson. groupEvents is
        // expected to return four lists, read by index below.
        ArrayList categoryEvents = MatchInfo.groupEvents(app.matchesJson = matchesList, null);

        allEvents = (List) categoryEvents.get(0);
        liveEvents = (List) categoryEvents.get(1);
        thirdCategoryEvents = (List) categoryEvents.get(2);
        fourthCategoryEvents = (List) categoryEvents.get(3);

        // The application's events point to allEvents here, and showEvents then replaces them with
        // whichever list the chip selects.
        app.events = allEvents;

        showEvents();

        // Spinner entries are "All" followed by each distinct category in order of first
        // appearance. For example, categories Football, Tennis, Football give All, Football,
        // Tennis.
        ArrayList categories = new ArrayList<>();
        categories.add("All");

        for(MatchInfo show : (List<MatchInfo>) allEvents){
            if(!categories.contains(show.category)){
                categories.add(show.category);
            }
        }

        ArrayAdapter adapterItem = new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_spinner_item,
                categories
        );

        adapterItem.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) filterBinding.categorySpinner).setAdapter(adapterItem);

        ((Spinner) filterBinding.categorySpinner).setOnItemSelectedListener(new SpinnerItemListener(this, categories, 1));
    }

    /**
     * Combines the chip's list with the spinner's selectedCategory. For example, chip 1 with
     * "Tennis" keeps only the live events whose category is Tennis.
     */
    public final void applyCategoryFilter(){
        List categoryEvents;

        switch (categoryFocusedChip){
            case 1:
                categoryEvents = liveEvents;
                break;
            case 3:
                categoryEvents = thirdCategoryEvents;
                break;
            case 4:
                categoryEvents = fourthCategoryEvents;
                break;
            default:
                categoryEvents = allEvents;
        }

        // With "all" selected, visibleEvents is the chip's own list object. Otherwise it is a new
        // list filled below.
        visibleEvents = selectedCategory.equalsIgnoreCase("all") ? categoryEvents : new ArrayList<>();

        if(!selectedCategory.equalsIgnoreCase("all")){
            for(MatchInfo event : (List<MatchInfo>) categoryEvents){
                // Matching trims both sides but is case-sensitive, unlike the case-insensitive
                // "all" check above.
                if(event.category.trim().equals(selectedCategory.trim())){
                    ((ArrayList) visibleEvents).add(event);
                }
            }
        }

        if(visibleEvents.isEmpty()){
            ((LinearLayout) binding.second).setVisibility(View.VISIBLE);
        }else ((LinearLayout) binding.second).setVisibility(View.GONE);

        // No adapter before a first non-empty load (the spinner reports its first item even then).
        if (adapter != null) adapter.setEvents(bannerAd, bannerAdAction, visibleEvents);
    }

    /**
     * Only selectedChip is painted. Which chip that is, is set outside this class.
     */
    public final void highlightSelectedChip(){
        selectedChip.setChipBackgroundColor(
                ColorStateList.valueOf(getContext().getColor(ColorResources.tv_focused_color))
        );

        selectedChip.setTextColor(Color.WHITE);
    }

    /**
     * Moving onto a chip only checks it and leaves categoryFocusedChip unchanged here. Moving onto
     * the card clears the chip style, paints the card and sets index 5. For example, left from 0
     * goes to the card, and left from the card goes to the fourth chip.
     */
    public final void moveCategoryFocus(boolean moveLeft){
        if(moveLeft){
            switch (categoryFocusedChip){
                case 0:
                    setChipDefaultStyle();
                    ((CardView) filterBinding.spinnerCard).setCardBackgroundColor(getContext().getColor(ColorResources.tv_focused_color));

                    isCategoryFocused = true;
                    categoryFocusedChip = 5;
                    break;
                case 3:
                    ((Chip) filterBinding.liveChip).setChecked(true);
                    break;
                case 4:
                    ((Chip) filterBinding.thirdChip).setChecked(true);
                    break;
                case 5:
                    clearCardHighlight();

                    // When the neighbouring chip is already selected, checking it again would
                    // change nothing, so the index is set and the chip highlighted directly.
                    if(selectedChip == filterBinding.fourthChip){
                        categoryFocusedChip = 4;

                        highlightSelectedChip();
                    }else ((Chip) filterBinding.fourthChip).setChecked(true);
                    break;
                default:
                    ((Chip) filterBinding.allChip).setChecked(true);
                    break;
            }

            return;
        }

        switch (categoryFocusedChip){
            case 0:
                ((Chip) filterBinding.liveChip).setChecked(true);
                break;
            case 1:
                ((Chip) filterBinding.thirdChip).setChecked(true);
                break;
            case 3:
                ((Chip) filterBinding.fourthChip).setChecked(true);
                break;
            case 5:
                clearCardHighlight();

                if(selectedChip == filterBinding.allChip){
                    categoryFocusedChip = 0;

                    highlightSelectedChip();
                }else ((Chip) filterBinding.allChip).setChecked(true);
                break;
            default:
                setChipDefaultStyle();
                ((CardView) filterBinding.spinnerCard).setCardBackgroundColor(getContext().getColor(ColorResources.tv_focused_color));

                isCategoryFocused = true;
                categoryFocusedChip = 5;
                break;
        }
    }

    /**
     * Picks the list from the chip index alone. The spinner's category is applied only by
     * applyCategoryFilter.
     */
    public final void showEvents(){
        switch (categoryFocusedChip){
            case 1:
                visibleEvents = liveEvents;
                break;
            case 3:
                visibleEvents = thirdCategoryEvents;
                break;
            case 4:
                visibleEvents = fourthCategoryEvents;
                break;
            default:
                visibleEvents = allEvents;
        }

        // app.events always points to the list being shown, even when that list is null or empty.
        app.events = visibleEvents;

        if(visibleEvents != null && !visibleEvents.isEmpty()){
            ((LinearLayout) binding.second).setVisibility(View.GONE);

            // The banner fields are published to the application only when there are events to
            // show.
            app.primaryConfig = bannerAd;
            app.secondaryConfig = bannerAdAction;

            // On the first non-empty load, this creates the adapter, a three-column layout manager
            // whose span sizes come from ItemStateChecker, and a scroll listener built with 5 and
            // this fragment.
            if(adapter == null){
                adapter = new PlaylistPresenter(requireContext(), visibleEvents, bannerAd, bannerAdAction);
                ((RecyclerView) binding.third).setAdapter(adapter);

                customLayoutManager = new CustomLayoutManager(3);
                customLayoutManager.setSpanSizeLookup(new ItemStateChecker(adapter, 1));

                ((RecyclerView) binding.third).setLayoutManager(customLayoutManager);
                ((RecyclerView) binding.third).addOnScrollListener(new app.listener.ListScrollListener(5, this));

                lastVisibleItemPosition = customLayoutManager.findLastVisibleItemPosition();
            }else{
                // Later loads reuse the adapter and jump back to the top.
                adapter.setEvents(bannerAd, bannerAdAction, visibleEvents);
                ((RecyclerView) binding.third).scrollToPosition(0);
            }

            // With no message, the chips are hidden, so focus is requested after a 200 ms delay
            // on the main thread, presumably to let the views attach.
            if(message == null){
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    ((ChipGroup) filterBinding.chipGroup).requestFocus();
                    ((ChipGroup) filterBinding.chipGroup).getChildAt(0).requestFocus();
                }, 200);
            }
        }else{
            ((LinearLayout) binding.second).setVisibility(View.VISIBLE);
            // A tab or refresh with no events clears the events listed before.
            if (adapter != null) adapter.setEvents(bannerAd, bannerAdAction, visibleEvents);
        }

        ((SwipeRefreshLayout) binding.first).setRefreshing(false);
    }

    public final boolean hasMoreItems(){
        // The value is cached when the adapter is first created and is not recomputed here. The
        // result is true while that last visible position is before the last item.
        return lastVisibleItemPosition < (adapter.items.size()-1);
    }

    /**
     * Restores the selector-based colours, so the chip looks as its checked state says and no
     * longer shows the focus colour.
     */
    public final void setChipDefaultStyle(){
        selectedChip.setChipBackgroundColor(androidx.core.content.ContextCompat.getColorStateList(getContext(), ColorResources.chip_background_selector));
        selectedChip.setTextColor(androidx.core.content.ContextCompat.getColorStateList(getContext(), ColorResources.chip_text_color_selector));
    }

    /**
     * Also ends the spinner-card focus, so Enter no longer opens the spinner.
     */
    public final void clearCardHighlight(){
        ((CardView) filterBinding.spinnerCard).setCardBackgroundColor(getContext().getColor(ColorResources.event_background));
        isCategoryFocused = false;
    }

    /**
     * Searches only visibleEvents, so the chip and spinner choices still apply. An empty query
     * restores that list unfiltered.
     */
    @Override
    public final void filter(String query) {
        if(visibleEvents == null || adapter == null) return;

        if (query.isEmpty()) {
            adapter.setEvents(bannerAd, bannerAdAction, visibleEvents);

            ((RecyclerView) binding.third).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.second).setVisibility(View.GONE);
            return;
        }

        ArrayList filteredEvents = new ArrayList<>();
        // Case-insensitive substring match on home team, away team, category or league. For
        // example, "mad" matches a home team of "Real Madrid".
        String lowerQuery = query.toLowerCase();

        for (MatchInfo event : (List<MatchInfo>) visibleEvents) {
            String homeTeam = event.homeTeam.toLowerCase();
            String awayTeam = event.awayTeam.toLowerCase();

            if (homeTeam.contains(lowerQuery) || awayTeam.contains(lowerQuery)
                    || event.category.toLowerCase().contains(lowerQuery)
                    || event.league.toLowerCase().contains(lowerQuery)) {
                filteredEvents.add(event);
            }
        }
        
        if (filteredEvents.isEmpty()) {
            ((RecyclerView) binding.third).setVisibility(View.GONE);
            ((LinearLayout) binding.second).setVisibility(View.VISIBLE);
        } else{
            ((RecyclerView) binding.third).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.second).setVisibility(View.GONE);

            // The adapter gets the filtered copy, while visibleEvents stays the full list for the
            // next query.
            adapter.setEvents(bannerAd, bannerAdAction, filteredEvents);
        }
    }
    
    /**
     * Moves the highlight to focusedIndex only when that row is attached. If it is not, nothing
     * changes and isStateChanged stays false, so the highlight waits for a later call after the
     * scroll.
     */
    public final void focusCurrentItem() {
        final RecyclerView.ViewHolder viewHolder = ((RecyclerView) binding.third).findViewHolderForAdapterPosition(focusedIndex);

        if(viewHolder != null){
            // When the target is already selected, the highlight is left alone and only
            // isStateChanged is set.
            if(!(adapter.selectedPosition == focusedIndex)){
                adapter.clearSelectedHighlight();

                adapter.selectedHolder = viewHolder;
                adapter.selectedPosition = focusedIndex;

                adapter.highlightSelected();
            }

            isStateChanged = true;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The view model is scoped to the activity, so it outlives this fragment.
        EventViewModel viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(EventViewModel.class);
        this.viewModel = viewModel;

        // When the view model already holds events, the JSON and banner fields are not restored,
        // and focus is reset to the all chip.
        if(viewModel.items != null){
            allEvents = viewModel.items;
            categoryFocusedChip = 0;

            return;
        }

        // These fields are read only when the view model holds no events yet.
        matchesList = viewModel.events;
        message = viewModel.message;
        bannerAd = viewModel.bannerAd;
        bannerAdAction = viewModel.bannerAdAction;
    }
    
    // direction: 0 = down, 1 = up, 2 = left, anything else = right
    public final void moveFocus(int direction) {
        // The grid has three columns, so a row step is ±3. The examples below assume 10 items,
        // lastIndex 9.
        final int itemCount = adapter.items.size();
        final int lastIndex = itemCount - 1;
        final int lastVisibleItem = customLayoutManager.findLastVisibleItemPosition();
        final int firstVisibleItem = customLayoutManager.findFirstVisibleItemPosition();

        int newIndex = adapter.selectedPosition;

        switch (direction) {
            case 0:
                // Down near the end of the list, when the last visible row is not yet the last
                // item, the focus goes back to index 0 and the list scrolls to the top instead of
                // stepping a row, which makes the grid wrap around.
                if(newIndex > (itemCount-4) && hasMoreItems()){
                    focusedIndex = 0;
                    ((RecyclerView) binding.third).smoothScrollToPosition(0);

                    return;
                }else if (lastVisibleItem >= 0 && newIndex <= (lastVisibleItem-3)) {
                    // Example: selection 4 with last visible 8 gives 4 ≤ 5, so the highlight moves
                    // in place to 7.
                    newIndex = Math.min(lastIndex, newIndex + 3);
                } else {
                    // Example: selection 7 with last visible 8 and no wrap targets min(9, 10) = 9.
                    // The list scrolls there, and the highlight follows only when focusCurrentItem
                    // is called again.
                    focusedIndex = Math.min(lastIndex, newIndex + 3);

                    ((RecyclerView) binding.third).scrollToPosition(focusedIndex);
                    return;
                }

                break;

            case 1:
                // Up mirrors down: the highlight moves in place only when the selection is at
                // least a row past the first visible item; otherwise the list scrolls to the
                // target, floored at 0.
                if (firstVisibleItem >= 0 && newIndex >= (firstVisibleItem+3)) {
                    // Example: selection 7 with first visible 3 gives 7 ≥ 6, so the highlight
                    // moves to 4.
                    newIndex = Math.max(0, newIndex - 3);
                } else {
                    focusedIndex = Math.max(0, newIndex - 3);

                    ((RecyclerView) binding.third).scrollToPosition(focusedIndex);
                    return;
                }
                break;

            case 2:
                // Left on item 0, while more items remain beyond the last visible row, sends a
                // synthetic forward key to the activity instead of wrapping, so the key is handled
                // outside this list.
                if (newIndex == 0 && hasMoreItems()) {
                    KeyEvent ev = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_FORWARD);
                    requireActivity().dispatchKeyEvent(ev);

                    return;
                } else if (newIndex != 0 && newIndex == firstVisibleItem) {
                    focusedIndex = newIndex - 1;

                    ((RecyclerView) binding.third).scrollToPosition(focusedIndex);
                    return;
                } else {
                    // Left on 0, when no more items lie beyond the cached last visible position,
                    // wraps to the last item.
                    newIndex = newIndex == 0 ? lastIndex : newIndex - 1;
                }
                break;

            default:
                // Right on the last item, while the cached position says more items follow,
                // returns to the top instead of wrapping in place.
                if (newIndex == lastIndex && hasMoreItems()) {
                    ((RecyclerView) binding.third).smoothScrollToPosition(0);
                    focusedIndex = 0;

                    return;
                } else if (newIndex != lastIndex && newIndex == lastVisibleItem) {
                    focusedIndex = newIndex + 1;

                    ((RecyclerView) binding.third).scrollToPosition(focusedIndex);
                    return;
                } else {
                    // Right on the last item otherwise wraps to 0. Elsewhere it steps one item.
                    newIndex = newIndex == lastIndex ? 0 : newIndex + 1;
                }
                break;
        }

        // Only the in-place branches reach here, so only they highlight immediately.
        focusedIndex = newIndex;
        focusCurrentItem();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The fragment returns the root itself, so it is never attached
        // here.
        final View view = inflater.inflate(Layout.fragment_tv_events, null, false);

        // id is updated before each lookup, so if one fails, the exception below names the view
        // that was missing.
        int id = Id.no_event_layout;
        final LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

        if(emptyLayout != null){
            id = Id.recycler_view;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);

            if(recyclerView != null){
                id = Id.top;
                final LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

                if(topLayout != null){
                    id = Id.top_container;
                    final View topContainer = ViewBindings.findChildViewById(view, id);

                    if(topContainer != null){
                        final TopContainerBinding filterBinding = TopContainerBinding.bind(topContainer);
                        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;

                        // The root is cast to SwipeRefreshLayout and becomes the binding root
                        // along with the empty layout, the grid and the filter binding.
                        binding = new FragmentTvEventsBinding(swipeRefreshLayout, emptyLayout, recyclerView, filterBinding, 10);
                        return swipeRefreshLayout;
                    }
                }
            }
        }
        
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Clearing the cached events makes the next creation go through the full JSON path in onCreate.
        viewModel.items = null;
        super.onDestroy();
    }
}
