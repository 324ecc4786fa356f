/*
 * Shows the categories from app.json in a six-column grid driven by D-pad keys. loadData starts an
 * asynchronous load; ActionHandler kind 0 parses the result into categoriesJson and calls
 * setupAdapter, which builds Category objects and creates the adapter, layout manager and scroll
 * listener once per view, while later calls only swap the items. onKey moves selectedIndex and
 * either scrolls the RecyclerView or calls focusSelectedItem to move the highlight, keeping
 * adapter.selectedHolder and selectedPosition in step. filter narrows the shown items by name
 * without changing categories, so an empty query restores the full list.
 */
package app.tv;

import app.adapter.CategoryAdapter;
import app.adapter.CategoryViewHolder;
import app.home.ShowFragmentCallback;
import app.listener.ListScrollListener;
import download.listener.PlaylistStore;
import app.misc.Drawable2;
import app.misc.Id;
import app.misc.Layout;
import app.model.Category;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.PlayerViewModel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.dalvorio.live.tv.CustomLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;

public class CategoryFragment extends BaseTvFragment {

    public app.databinding.FragmentTvCategoryBinding binding;
    public CategoryViewModel viewModel;
    public ArrayList<Category> categories;
    public JSONArray categoriesJson;
    public CategoryAdapter adapter;
    public CustomLayoutManager layoutManager;
    /**
     * Cleared at the start of each handled key, and set again only once focusSelectedItem finds
     * the holder for selectedIndex.
     */
    public boolean gridFocused = true;
    /**
     * Target position of the last arrow key; it can be ahead of adapter.selectedPosition until
     * that item's holder is laid out.
     */
    public int selectedIndex;
    /**
     * Read by canScrollRight; in this class it is set only in setupAdapter.
     */
    public int lastVisibleIndex;
    public ShowFragmentCallback categoryStore;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A new view gets its own adapter and layout manager.
        adapter = null;
        setupAdapter();
    }

    @Override
    public final boolean onKey(int action, int keyCode, int event) {
        // With no grid yet, no key is consumed.
        if (adapter == null) return false;
        gridFocused = false;
        // Only a key-up of ENTER or DPAD_CENTER is handled here, by clicking the highlighted
        // holder; other non-down events pass through.
        if (action != KeyEvent.ACTION_DOWN) {
            if (action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    CategoryViewHolder v = adapter.selectedHolder;
                    if(v != null) v.root.callOnClick();
                    return true;
                }
            }
            return false;
        }
        // Arrow keys act on key-down. This index is negative after focus has left the grid upward.
        int focusedIndex = adapter.selectedPosition;
        int total = adapter.items.size();
        int last = total - 1;
        // Must match the span given to CustomLayoutManager in setupAdapter.
        int col = 6;
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // LEFT
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            int newIndex;
            // At index 0, with items still past the last visible one, LEFT wraps to the last item
            // with a smooth scroll.
            if (focusedIndex == 0 && canScrollRight()) {
                newIndex = last;
                // Scroll to last
                selectedIndex = newIndex;
                ((RecyclerView) binding.w).smoothScrollToPosition(last);
            } else if (focusedIndex != 0 && focusedIndex == firstVisible) {
                // At the first visible item, steps left and jump-scrolls it into view; the
                // highlight is not moved on this path.
                newIndex = focusedIndex - 1;
                selectedIndex = newIndex;
                ((RecyclerView) binding.w).scrollToPosition(newIndex);
            } else {
                // E.g. with 10 items, 3 goes to 2, and 0 wraps to 9 when all items fit on screen.
                newIndex = (focusedIndex == 0) ? last : focusedIndex - 1;
                selectedIndex = newIndex;
                focusSelectedItem();
            }
            updateScrollFlag();
            return true;
        }
        // RIGHT
        else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            int newIndex;
            // From the last item, with items off screen, RIGHT wraps to 0.
            if (focusedIndex == last && canScrollRight()) {
                newIndex = 0;
                // Scroll to first
                selectedIndex = newIndex;
                ((RecyclerView) binding.w).smoothScrollToPosition(newIndex);
            } else if (focusedIndex != last && focusedIndex == lastVisible) {
                newIndex = focusedIndex + 1;
                // Scroll by 1 item
                selectedIndex = newIndex;
                ((RecyclerView) binding.w).scrollToPosition(newIndex);
            } else {
                // E.g. with 10 items, 4 goes to 5, and 9 wraps to 0 when all items fit on screen.
                newIndex = (focusedIndex == last) ? 0 : focusedIndex + 1;
                selectedIndex = newIndex;
                focusSelectedItem();
            }
            updateScrollFlag();
            return true;
        }
        // DOWN
        else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // One row down, clamped to the last item; e.g. with 14 items (last 13), 10 goes to 13.
            int newIndex = Math.min(last, focusedIndex + col);
            // An index above last - 6 is in the last row; e.g. with last 13, index 8 wraps to 0 if
            // items are off screen.
            if (focusedIndex > last - col && canScrollRight()) {
                selectedIndex = newIndex = 0;
                // Wrap to first
                ((RecyclerView) binding.w).smoothScrollToPosition(0);
            } else if (focusedIndex > lastVisible - col) {
                // The target row lies beyond the visible rows, so the grid jump-scrolls to it.
                selectedIndex = newIndex;
                ((RecyclerView) binding.w).scrollToPosition(newIndex);
            } else {
                selectedIndex = newIndex;
                focusSelectedItem();
            }
            updateScrollFlag();
            return true;
        }
        // UP
        else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // From the first row, focus leaves the grid
            if (focusedIndex < col) {
                CategoryViewHolder currentVh = adapter.selectedHolder;
                if(currentVh != null) {
                    currentVh.root.setBackgroundColor(Color.TRANSPARENT);
                }
                // Indexes 0..5 become -6..-1 to mark that focus left the grid; a later DOWN from
                // -3 then lands on 3, because min(last, -3 + 6) is 3.
                adapter.selectedPosition = focusedIndex - col;
                return true;
            }
            
            // One row up; e.g. 9 goes to 3.
            int newIndex = Math.max(0, focusedIndex - col);

            if (focusedIndex < col && canScrollRight()) {
                newIndex = last;
                selectedIndex = newIndex;
                ((RecyclerView) binding.w).smoothScrollToPosition(newIndex);
            } else if (focusedIndex < firstVisible + col) {
                // The target lies above the first visible row, so the grid jump-scrolls to it.
                selectedIndex = newIndex;
                ((RecyclerView) binding.w).scrollToPosition(newIndex);
            } else {
                selectedIndex = newIndex;
                focusSelectedItem();
            }
            updateScrollFlag();
            return true;
        }
        // Any other key is not consumed.
        return false;
    }

    @Override
    public final void loadData() {
        ((SwipeRefreshLayout) binding.x).setRefreshing(true);
        // Results arrive in ActionHandler.onResult with kind 0, which fills the grid or
        // stops the spinner.
        PlaylistStore.load(requireContext(), PlaylistStore.resolvePath(requireContext(), "app.json"), new ActionHandler(0, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to the activity, so data survives the fragment being recreated.
        viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(CategoryViewModel.class);
        categoriesJson = viewModel.categoriesJson;
        categoryStore = viewModel.categoryStore;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built by hand: not_available and recycler_view must both exist and the
        // root must be the SwipeRefreshLayout, and missingId holds the ID whose lookup failed for
        // the exception message.
        View view = inflater.inflate(Layout.fragment_tv_category, null, false);
        int missingId = Id.not_available;
        TextView notAvailable = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (notAvailable != null) {
            missingId = Id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (recyclerView != null) {
                SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
                binding = new app.databinding.FragmentTvCategoryBinding(layout, notAvailable, recyclerView);
                return layout;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void filter(String query) {
        // Nothing to filter until setupAdapter has parsed categories.
        if (categories == null) return;
        // An empty query restores every category and resets the empty-state text.
        if (query.isEmpty()) {
            adapter.setItems(categories);
            ((RecyclerView) binding.w).setVisibility(View.VISIBLE);
            ((TextView) binding.v).setVisibility(View.GONE);
            ((TextView) binding.v).setText("Categories not available!");
            return;
        }
        
        ArrayList<Category> filteredList = new ArrayList<>();
        
        for (Category item : categories) {
           // Case-insensitive substring match, and items with a null name never match; e.g. "spo"
           // matches "Sports".
           if(!(item.name != null && item.name.toLowerCase().contains(query.toLowerCase())))
               continue;
           filteredList.add(item);
        }

        // With no match, the grid is hidden but the adapter keeps its previous items.
        if (filteredList.isEmpty()) {
            ((RecyclerView) binding.w).setVisibility(View.GONE);
            ((TextView) binding.v).setVisibility(View.VISIBLE);
            ((TextView) binding.v).setText("No Category Found.");
            return;
        } 
        
            ((RecyclerView) binding.w).setVisibility(View.VISIBLE);
            ((TextView) binding.v).setVisibility(View.GONE);
        adapter.setItems(filteredList);
    }
    
    /**
     * True while some items lie past the last visible one; e.g. 20 items with lastVisibleIndex 11
     * gives true.
     */
    public final boolean canScrollRight() {
        return lastVisibleIndex < adapter.items.size() - 1;
    }

    /**
     * Moves the highlight to selectedIndex only when that item's holder is laid out.
     */
    public final void focusSelectedItem() {
        CategoryViewHolder currentVh = adapter.selectedHolder;

        CategoryViewHolder newVh = (CategoryViewHolder) ((RecyclerView)binding.w).findViewHolderForAdapterPosition(
                this.selectedIndex);
        // No holder yet, for example right after scrollToPosition: nothing is repainted and
        // gridFocused stays false.
        if (newVh == null) return;

        // The background and selection fields change only when the index actually changes.
        if (adapter.selectedPosition != this.selectedIndex) {
            if(currentVh != null) {
                currentVh.root.setBackgroundColor(Color.TRANSPARENT);
            }
            
            newVh.root.setBackgroundResource(Drawable2.selected_bg);
            adapter.selectedHolder = newVh;
            adapter.selectedPosition = this.selectedIndex;
        }

        gridFocused = true;
    }

    public final void updateScrollFlag() {
        // True from the second row on; e.g. index 5 gives false and 6 gives true.
        showScrollToTop = selectedIndex >= 6;
    }
    
    public final void setupAdapter() {
        // Reparses categoriesJson on every call, so callers must set that field first.
        ArrayList<Category> categories = this.categories = Category.fromJson(categoriesJson);
        if(adapter == null) {
            PlayerViewModel playerViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(PlayerViewModel.class);
            adapter = new CategoryAdapter(requireContext(), playerViewModel, categories, categoryStore);
            // Starts at -6, the same marker onKey uses when focus leaves the grid upward, so the
            // first DOWN selects item 0.
            adapter.selectedPosition = -6;
            ((RecyclerView) binding.w).setAdapter(adapter);
            layoutManager = new CustomLayoutManager(6);
            ((RecyclerView) binding.w).setLayoutManager(layoutManager);
            ((RecyclerView) binding.w).addOnScrollListener(
                    new ListScrollListener(3, this));
            lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
            return;
        }
        // A later call keeps the adapter and its selection and only replaces the items.
        adapter.setItems(categories);
    }
}
