/*
 * Shows PlaylistActivity's saved playlists as cards with a name, a url, and edit and delete
 * buttons. The adapter works on its own copy of the list. The button handlers change that copy and
 * then hand a fresh copy back to the activity through host.owner. Card clicks go to a kind-2
 * CardClickHandler; the edit and delete buttons go to PlaylistButtonHandler kinds 0 and 1.
 */
package app.ui.list;

import app.misc.Id;
import app.misc.Layout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import model.Playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalvorio.live.PlaylistActivity;

import common.AdapterHost;

import java.util.ArrayList;

public final class PlaylistAdapter extends RecyclerView.Adapter {

    public ArrayList playlists;

    public final PlaylistActivity activity;

    public final AdapterHost host;

    public PlaylistAdapter(PlaylistActivity activity, ArrayList playlists, AdapterHost host) {
        this.activity = activity;
        // Copied, so edits and removals here leave the caller's list object unchanged.
        this.playlists = new ArrayList<>(playlists);
        this.host = host;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlaylistViewHolder h = (PlaylistViewHolder) holder;
        Playlist p = (Playlist) playlists.get(position);
        h.nameView.setText(p.name);
        h.urlView.setText(p.url);
        h.card.setOnClickListener(new CardClickHandler(this, p, 2));
        // Both button handlers capture position at bind time, so rows below a removal must be
        // rebound to keep their indices correct.
        h.editButton.setOnClickListener(new PlaylistButtonHandler(this, p, position, 0));
        h.deleteButton.setOnClickListener(new PlaylistButtonHandler(this, p, position, 1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(Layout.item_playlist, parent, false);
        PlaylistViewHolder h = new PlaylistViewHolder(item);
        PlaylistViewHolder viewHolder = h;
        viewHolder.card = (CardView) item.findViewById(Id.playlist_card);
        viewHolder.nameView = (TextView) item.findViewById(Id.playlist_name);
        viewHolder.urlView = (TextView) item.findViewById(Id.playlist_url);
        viewHolder.editButton = (ImageButton) item.findViewById(Id.edit_playlist);
        viewHolder.deleteButton = (ImageButton) item.findViewById(Id.delete_playlist);
        return viewHolder;
    }
}
