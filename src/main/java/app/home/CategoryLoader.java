/*
 * Loads the home screen's categories for a CategoryFragment and refreshes its list. A
 * pull-to-refresh calls onRefresh, which asks PlaylistStore to load app.json with a new
 * CategoryLoader for the same fragment as listener. onResult then parses the reply into the
 * fragment and its view model, or stops the refresh spinner on failure. showFragment forwards to
 * the fragment's categoryStore and reloads the adapter from the fragment's categories list.
 */
package app.home;

import app.ui.list.CategoryAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import download.listener.PlaylistStore;
import download.listener.ResultListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryLoader
    implements
        OnRefreshListener,
        ResultListener,
        ShowFragmentCallback {
  public final CategoryFragment owner;

  public CategoryLoader(CategoryFragment categoryFragment) {
    this.owner = categoryFragment;
  }

  @Override
  public void onRefresh() {
    CategoryFragment categoryFragment = this.owner;
    PlaylistStore.load(
        categoryFragment.requireContext(),
        PlaylistStore.resolvePath(
            categoryFragment.requireContext(),
            "app.json"),
        new CategoryLoader(categoryFragment));
  }

  @Override
  public void onResult(String body, boolean success) {
    CategoryFragment categoryFragment = this.owner;
    categoryFragment.getClass();
    if (success) {
      try {
        // The body must be a JSON array whose first object holds categories as a string that is
        // itself JSON text, so it is parsed twice; an empty array or a missing key throws
        // JSONException and only stops the spinner.
        JSONObject firstEntry = new JSONArray(body).getJSONObject(0);
        JSONArray categoryArray =
            new JSONArray(
                firstEntry.getString("categories"));
        categoryFragment.categoriesJson = categoryArray;
        categoryFragment.viewModel.categoriesJson = categoryArray;
        categoryFragment.showCategories(categoryArray);
        return;
      } catch (JSONException unused) {
        ((SwipeRefreshLayout) categoryFragment.binding.swipeRefresh)
            .setRefreshing(false);
        return;
      }
    }
    ((SwipeRefreshLayout)
            categoryFragment.binding.swipeRefresh)
        .setRefreshing(false);
  }

  @Override
  public void showFragment(androidx.fragment.app.Fragment whichFragment, String tag) {
    CategoryFragment categoryFragment =
        this.owner;
    categoryFragment.categoryStore.showFragment(
        whichFragment, tag);
    CategoryAdapter
        adapter = categoryFragment.adapter;
    ArrayList categories =
        categoryFragment.categories;
    adapter.getClass();
    // The adapter gets a copy of categories, so later changes to the fragment's list do not show
    // until the next call.
    adapter.items =
        new ArrayList(categories);
    adapter.notifyDataSetChanged();
  }
}
