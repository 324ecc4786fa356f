/*
 * Adapter listing the saved playlists on the TV playlist screen. A row's card opens the playlist
 * through the activity. Its edit button shows a dialog whose PlaylistEditCallback gets the old
 * name, the URL and the row position. The delete button removes the entry from the store, from
 * this list and from the owner's savedPlaylists.
 */
package tvlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.Id;
import app.misc.Layout;
import app.ui.list.PlaylistEditCallback;
import app.ui.list.PlaylistViewHolder;

import com.dalvorio.live.tv.TvPlaylistActivity;

import common.AdapterHost;

import dialog.DialogHelper;

import download.listener.PlaylistStore;

import model.Playlist;

import java.util.ArrayList;

/**
 * The TV twin of PlaylistAdapter: the saved playlists in item_playlist rows. The card opens a
 * playlist, the two buttons edit and delete it. Like the phone adapter it keeps its own copy of
 * the list.
 */
public final class PlaylistSaver extends RecyclerView.Adapter<PlaylistViewHolder> {
    public final TvPlaylistActivity activity;
    public ArrayList items;
    public final AdapterHost host;

    public PlaylistSaver(TvPlaylistActivity activity, ArrayList playlists, AdapterHost host) {
        this.activity = activity;
        // Copied, so removals here do not change the list the caller passed in.
        this.items = new ArrayList<>(playlists);
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(Layout.item_playlist, parent, false);
        PlaylistViewHolder holder = new PlaylistViewHolder(item);
        // The row views are looked up once here and stored on the holder, so binding only fills
        // them.
        holder.card = item.findViewById(Id.playlist_card);
        holder.nameView = item.findViewById(Id.playlist_name);
        holder.urlView = item.findViewById(Id.playlist_url);
        holder.editButton = item.findViewById(Id.edit_playlist);
        holder.deleteButton = item.findViewById(Id.delete_playlist);
        return holder;
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        Playlist playlist = (Playlist) items.get(position);
        holder.nameView.setText(playlist.name);
        holder.urlView.setText(playlist.url);
        holder.card.setOnClickListener(v -> activity.openPlaylist(playlist));
        // The position is read when the button is clicked, not when the row is bound, so it
        // follows rows that shifted after earlier deletions.
        holder.editButton.setOnClickListener(v -> DialogHelper.showEditDialog(activity, "Edit Playlist", "Update",
                playlist.name, playlist.url, new PlaylistEditCallback(this, playlist.name, playlist.url, holder.getBindingAdapterPosition(), 1)));
        holder.deleteButton.setOnClickListener(v -> delete(holder.getBindingAdapterPosition()));
    }

    public final void delete(int position) {
        // NO_POSITION comes from a holder whose row is being removed or is no longer bound; using
        // it would index the list with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Playlist playlist = (Playlist) items.get(position);
        PlaylistStore.deletePlaylist(activity, playlist.name, playlist.url);
        // The owner's savedPlaylists is then replaced by a fresh copy of what remains, so the two
        // lists stay separate.
        items.remove(position);
        ((TvPlaylistActivity) host.owner).savedPlaylists = new ArrayList<>(items);
        // Rows below move up by one without being rebound, which is why the click handlers look up
        // positions at click time.
        notifyItemRemoved(position);
    }
}
