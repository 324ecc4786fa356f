package app.ui.list;

import N1.e0_2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row holder for a link button; the fields are null until the adapter's g fills them.
 */
public final class LinkViewHolder extends e0_2 {
    public LinearLayout container;

    public TextView label;

    public LinkViewHolder(View itemView) {
        super(itemView);
    }
}
