package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.home.ShowFragmentCallback;

import org.json.JSONArray;

/**
 * The categories of app.json and the screen that shows a category's channels.
 */
public class CategoryViewModel extends ViewModel {
    public JSONArray categoriesJson;
    /**
     * The callback that opens the screen showing a chosen category's channels.
     */
    public ShowFragmentCallback categoryStore;
}
