package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row holder for a link button; the fields are null until the adapter's onCreateViewHolder fills them.
 */
public final class LinkViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;

    public TextView label;

    public LinkViewHolder(View itemView) {
        super(itemView);
    }
}
