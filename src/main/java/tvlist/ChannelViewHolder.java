package tvlist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.Id;

/**
 * Holder of a TV channel tile (item_channel). root is the whole tile, card the framed part that
 * carries the focus background (the same view when the tile's root is channel_root).
 */
public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final View card;
    /** The card's own background, put back when the focus background goes. */
    public final Drawable cardBackground;
    public final ImageView logo;
    public final TextView name;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        root = itemView;
        // Without channel_root the whole tile is the card.
        View framed = itemView.findViewById(Id.channel_root);
        card = framed != null ? framed : itemView;
        // Taken at construction, before any selected_bg is set, so putting it back restores the
        // tile's own look.
        cardBackground = card.getBackground();
        // Either view is null when item_channel lacks its id.
        logo = itemView.findViewById(Id.channel_image);
        name = itemView.findViewById(Id.channel_name);
    }
}
