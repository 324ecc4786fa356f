/*
 * Row holder of a TV player link button: the clickable container that carries the background, and
 * the label with the link's title, both looked up by the adapter and passed in.
 */
package tvlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a TV player link button (item_link).
 */
public final class LinkState extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView label;

    public LinkState(View itemView, LinearLayout container, TextView label) {
        super(itemView);
        this.container = container;
        this.label = label;
    }
}
