/*
 * Finds the banner row's click target, image and web view once, at construction, so binding code
 * can reuse them.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.Id;

/**
 * Holder of the banner row (item_banner) of the TV events grid.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View clickView;
    public final ImageView image;
    public final WebView web;

    public ItemViewHolder(View itemView) {
        super(itemView);
        View layout = itemView.findViewById(Id.banner_layout);
        // Without a banner_layout view the whole row takes clicks, so clickView is never null.
        clickView = layout != null ? layout : itemView;
        image = itemView.findViewById(Id.banner_img);
        web = itemView.findViewById(Id.banner_web);
    }
}
