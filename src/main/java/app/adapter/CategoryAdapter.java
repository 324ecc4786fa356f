/*
 * Binds Category items into grid tiles and keeps track of which tile shows the selection
 * background. The tile at selectedPosition gets selected_bg, and its holder is kept in
 * selectedHolder so that tile can be restyled without a rebind. A click runs open, which writes
 * the title and source into the shared PlayerViewModel before it asks categoryStore for a new
 * TvChannelsFragment. The new fragment is created only after the view model already holds that
 * source.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ShowFragmentCallback;
import app.misc.Drawable2;
import app.misc.Layout;
import app.model.Category;
import app.tv.TvChannelsFragment;
import app.viewmodel.PlayerViewModel;

import com.bumptech.glide.Glide;

import download.listener.PlaylistStore;

import java.util.ArrayList;

/**
 * TV categories grid (6 columns). CategoryFragment moves selectedPosition with the D-pad; a click
 * hands the category's source to the next TvChannelsFragment through the view model and asks
 * categoryStore (the TV main screen) to show it.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    public final Context context;
    public final PlayerViewModel viewModel;
    public final ShowFragmentCallback categoryStore;
    public ArrayList<Category> items;
    /**
     * Starts at 0, so the first tile is drawn selected until something changes this field.
     */
    public int selectedPosition;
    /**
     * The holder currently bound at selectedPosition, or null when that position has no bound
     * holder.
     */
    public CategoryViewHolder selectedHolder;

    public CategoryAdapter(Context context, PlayerViewModel viewModel, ArrayList<Category> categories, ShowFragmentCallback categoryStore) {
        this.context = context;
        this.viewModel = viewModel;
        this.categoryStore = categoryStore;
        // A null list becomes an empty one, so getItemCount never reads null. setItems has no such
        // check, so it must be given a non-null list.
        this.items = categories == null ? new ArrayList<>() : categories;
    }

    public final void setItems(ArrayList<Category> categories) {
        items = categories;
        // notifyDataSetChanged rebinds every holder, so the old reference is dropped here. The
        // bind of selectedPosition then sets it again.
        selectedHolder = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = items.get(position);
        // name and image can be null because the holder gets them from findViewById lookups in the
        // tile layout.
        if (holder.name != null) {
            holder.name.setText(category.name);
        }
        if (holder.image != null) {
            Glide.with(context).load(category.logo).placeholder(Drawable2.icon).error(Drawable2.icon).into(holder.image);
        }
        // The lambda captures the category bound now, so a recycled holder opens the item it
        // currently shows.
        holder.root.setOnClickListener(v -> open(category));
        if (position == selectedPosition) {
            selectedHolder = holder;
            holder.root.setBackgroundResource(Drawable2.selected_bg);
        } else {
            // A recycled holder that last showed the selected tile but now shows another position
            // gives up the reference. Without this, later restyling would hit the wrong tile.
            if (holder == selectedHolder) {
                selectedHolder = null;
            }
            holder.root.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * An http(s) source is an M3U playlist; any other value is a key of a JSON channel list on the
     * API host.
     */
    public final void open(Category category) {
        // A category with no source does nothing when clicked.
        if (category.api == null || category.api.isEmpty()) {
            return;
        }
        boolean isM3u = category.api.contains("http://") || category.api.contains("https://");
        // The channel list is cleared along with the new title and source, so no list from an
        // earlier category stays in the view model.
        viewModel.channels = null;
        viewModel.title = category.name;
        viewModel.sourceUrl = isM3u ? category.api : PlaylistStore.resolveUrl(context, category.api);
        viewModel.sourceName = isM3u ? "m3u" : "custom";
        categoryStore.showFragment(new TvChannelsFragment(), category.name);
    }
}
