/*
 * Finds the views of a channel tile once per holder, so rebinding a recycled tile only refills
 * them.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.Id;

/**
 * Holder of a phone channel tile (item_channel).
 */
public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView logo;
    public final TextView name;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        // ChannelAdapter sets both the tap and long-press listeners on this root at each bind.
        root = itemView.findViewById(Id.channel_root);
        logo = itemView.findViewById(Id.channel_image);
        name = itemView.findViewById(Id.channel_name);
    }
}
