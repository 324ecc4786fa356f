/*
 * Handles a playlist row's edit and delete buttons. Kind 0 opens an edit dialog whose result goes
 * to a PlaylistEditCallback; any other kind deletes the playlist. Deletion removes the stored
 * entry by name and url and removes the list entry at the bound position. It then gives the
 * activity a copy of the updated list.
 */
package app.ui.list;

import model.Playlist;

import download.listener.PlaylistStore;

import dialog.DialogHelper;

import android.view.View;

import com.dalvorio.live.PlaylistActivity;

import java.util.ArrayList;

public final class PlaylistButtonHandler implements View.OnClickListener {

    public final int kind;

    public final PlaylistAdapter adapter;
    public final Playlist playlist;
    public final int position;

    public PlaylistButtonHandler(PlaylistAdapter adapter, Playlist playlist, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.playlist = playlist;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Edit button: ask for the new name and url
                PlaylistAdapter a = adapter;
                Playlist p = playlist;
                String nameTxt = p.name;
                String detailTxt = p.url;
                int position = this.position;
                // The old name and url go to the callback, which uses them to find the stored
                // entry after the dialog returns.
                PlaylistEditCallback callback = new PlaylistEditCallback(a, nameTxt, detailTxt, position, 0);
                DialogHelper.showEditDialog(a.activity, "Edit Playlist", "Update", nameTxt, detailTxt, callback);
                break;
            }
            default: {
                // Delete button: remove the playlist from storage and from the list
                PlaylistAdapter a = adapter;
                Playlist p = playlist;
                String nameTxt = p.name;
                String detailTxt = p.url;
                PlaylistStore.deletePlaylist(a.activity, nameTxt, detailTxt);
                int position = this.position;
                // position is the index from bind time. Deleting row 1 of 5 leaves 4 rows, and the
                // range update below rebinds rows 1 to 3.
                a.playlists.remove(position);
                ArrayList toSet = new ArrayList<>(a.playlists);
                ((PlaylistActivity) a.host.owner).playlists = toSet;
                a.notifyItemRemoved(position);
                // The rows below moved up: rebinding gives their buttons their new positions.
                a.notifyItemRangeChanged(position, a.playlists.size() - position);
                break;
            }
        }
    }
}
