/*
 * Looks up a category tile's views once, when the holder is created, so binding needs no further
 * searches.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.Id;

/**
 * Holder of a TV category tile (item_category); root carries the focus background.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView image;
    public final TextView name;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        View framed = itemView.findViewById(Id.category_root);
        // Falls back to the item view itself when the layout has no category_root, so root is
        // never null.
        root = framed != null ? framed : itemView;
        image = itemView.findViewById(Id.cat_image);
        name = itemView.findViewById(Id.cat_name);
    }
}
