/*
 * Finds the three views of a category tile once per holder, so each bind only fills them.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.Id;

/**
 * Holder of a phone category tile (item_category).
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView image;
    public final TextView name;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        // CategoryAdapter sets the tap listener on this root at each bind, replacing the previous
        // one.
        root = itemView.findViewById(Id.category_root);
        image = itemView.findViewById(Id.cat_image);
        name = itemView.findViewById(Id.cat_name);
    }
}
