package app.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A category of the categories grid. api is its channel source: an http(s) playlist URL (with an
 * optional "|headers" suffix) or a key resolved against the API host.
 */
public class Category {
    public String name;
    public String logo;
    public String api;

    public Category() {
    }

    public static ArrayList<Category> fromJson(JSONArray array) {
        ArrayList<Category> categories = new ArrayList<>();
        // A null array gives an empty list.
        if (array == null) return categories;
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            // Entries that are not objects are skipped.
            if (json == null) continue;
            Category category = new Category();
            // A missing key leaves the field null rather than empty.
            category.name = json.optString("name", null);
            category.logo = json.optString("logo", null);
            // api may stay null; such a category has no channel source.
            category.api = json.optString("api", null);
            categories.add(category);
        }
        return categories;
    }
}
