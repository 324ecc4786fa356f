package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holder for a playlist row; the views are set by PlaylistAdapter.onCreateViewHolder after inflation.
 */
public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;

    public ImageButton editButton;

    public CardView card;

    public ImageButton deleteButton;

    public TextView urlView;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
    }
}
