/*
 * Shows a grid of categories parsed from a JSON array held in an activity-scoped view model, with
 * swipe-to-refresh and a case-insensitive filter on category names. onCreate copies the cached
 * JSON and a ShowFragmentCallback out of the view model. onCreateView builds the binding by hand,
 * starts the refresh spinner, renders any cached JSON at once and installs a CategoryLoader as the
 * refresh listener. showCategories creates the adapter on the first non-empty data and reuses it
 * afterwards. The query field carries the last filter between calls, so a query typed before any
 * data arrives is replayed once the adapter exists.
 */
package app.home;

import app.misc.Id;
import app.misc.Layout;
import androidx.lifecycle.ViewModelProvider;
import app.model.Category;
import app.ui.list.CategoryAdapter;
import binding.CategoryBinding;
import app.viewmodel.CategoryViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import org.json.JSONArray;

public class CategoryFragment extends OrientationAwareFragment {

    public CategoryBinding binding;
    public CategoryAdapter adapter;

    public JSONArray categoriesJson;
    public Context context;
    public ShowFragmentCallback categoryStore;
    public ArrayList<Category> categories;
    public CategoryViewModel viewModel;
    /**
     * Last applied filter text, where empty means no filter; it starts as "" so the isEmpty checks
     * never see null.
     */
    public String query = "";

    @Override
    public final void applyOrientation(int orientation) {
        // The int is used as the grid's span count, so callers pass a column count such as the 3
        // or 5 chosen in showCategories.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), orientation);
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
    }

    public final void filterCategories(String query) {
        // Before the first load there is no adapter to filter, so the query is only remembered for
        // showCategories to replay.
        if (adapter == null) {
            this.query = query;
            return;
        }

        // Query was cleared: show every category again
        if (query.isEmpty() && !this.query.isEmpty()) {
            this.query = "";
            adapter.items = new ArrayList<>(categories);
            adapter.notifyDataSetChanged();
            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
            ((TextView) binding.emptyText).setVisibility(View.GONE);
            ((TextView) binding.emptyText).setText("Categories not available!");
            return;
        }

        // Case-insensitive substring match, so "SPO" keeps a category named "Sports"; categories
        // whose name is null never match.
        ArrayList<Category> result = new ArrayList<>();
        for (Category category : categories) {
            String name = category.name;
            if (name != null && name.toLowerCase().contains(query.toLowerCase())) {
                result.add(category);
            }
        }

        // With no matches the adapter keeps its previous items and only the list is hidden behind
        // the empty text.
        if (result.isEmpty()) {
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            ((TextView) binding.emptyText).setVisibility(View.VISIBLE);
            ((TextView) binding.emptyText).setText("No Category Found.");
        } else {
            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
            ((TextView) binding.emptyText).setVisibility(View.GONE);
            adapter.items = new ArrayList<>(result);
            adapter.notifyDataSetChanged();
        }

        // Stored only after the filter is applied, so the next call can tell whether the query has
        // just been cleared.
        this.query = query;
    }

    public final void showCategories(JSONArray categoriesJson) {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        // Null or empty JSON, or JSON that yields no categories, skips to the empty text below and
        // leaves the list's visibility unchanged.
        if (categoriesJson != null && categoriesJson.length() > 0) {
            categories = Category.fromJson(categoriesJson);
            if (!categories.isEmpty()) {
                CategoryAdapter adapter = this.adapter;
                if (adapter == null) {
                    CategoryLoader listener = new CategoryLoader(this);
                    CategoryAdapter newAdapter = new CategoryAdapter();
                    newAdapter.context = context;
                    newAdapter.listener = listener;
                    newAdapter.items = new ArrayList<>(categories);
                    this.adapter = newAdapter;
                    ((RecyclerView) binding.recyclerView).setAdapter(newAdapter);
                    // Five columns in landscape and three in portrait.
                    GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), isLandscape() ? 5 : 3);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                    // Replays a query that filterCategories stored while there was no adapter yet.
                    if (!query.isEmpty()) {
                        filterCategories(query);
                    }
                } else {
                    // A refresh reuses the existing adapter with a fresh copy of the list and
                    // scrolls back to the top.
                    adapter.items = new ArrayList<>(categories);
                    adapter.notifyDataSetChanged();
                    ((RecyclerView) binding.recyclerView).scrollToPosition(0);
                    if (!query.isEmpty()) {
                        filterCategories(query);
                    }
                }
                // A query was applied above, with its own list and empty text.
                if (query.isEmpty()) {
                    ((TextView) binding.emptyText).setVisibility(View.GONE);
                    ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                }
                return;
            }
        }
        ((TextView) binding.emptyText).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        // Scoped to the activity, so every fragment of that activity gets the same view model and
        // its cached data.
        viewModel = (CategoryViewModel) provider.get(CategoryViewModel.class);

        categoriesJson = viewModel.categoriesJson;
        categoryStore = viewModel.categoryStore;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without a parent; the root is later cast to SwipeRefreshLayout, so the layout's
        // root must be one.
        View view = inflater.inflate(Layout.fragment_category, null,
                false);
        // The id being looked up is tracked so the exception below names whichever lookup failed.
        int id = Id.not_available;
        TextView header = (TextView) ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = Id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                binding = new CategoryBinding(swipeRefreshLayout, header, recyclerView, swipeRefreshLayout, 8);
                // The spinner stays on until showCategories switches it off.
                swipeRefreshLayout.setRefreshing(true);
                context = requireContext();
                // Cached JSON from the view model is drawn straight away instead of waiting for a
                // refresh.
                if (categoriesJson != null) {
                    showCategories(categoriesJson);
                }
                ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new CategoryLoader(this));
                return (SwipeRefreshLayout) binding.root;
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
