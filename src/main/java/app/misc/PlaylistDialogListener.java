/*
 * Receives results from the playlist dialog. On dismiss it reloads the activity. When a name and
 * URL pair arrives, it builds a Playlist, appends it to both the activity's list and the adapter's
 * list, and tells the adapter one item was inserted at the end.
 */
package app.misc;

import app.dialog.StringPairListener;

import com.dalvorio.live.PlaylistActivity;

import model.Playlist;
import app.ui.list.PlaylistAdapter;

import callbacks.DialogCallback;

public final class PlaylistDialogListener implements DialogCallback, StringPairListener {
    public final PlaylistActivity activity;

    public PlaylistDialogListener(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        int REQUEST_CODE = PlaylistActivity.REQUEST_CODE;
        activity.reload();
    }

    @Override
    public void onPair(String name, String url) {
        int REQUEST_CODE = PlaylistActivity.REQUEST_CODE;
        PlaylistActivity activity = this.activity;
        Playlist item = new Playlist(name, url);
        // The activity list and the adapter list are updated one after the other, so both receive
        // the item.
        activity.playlists.add(item);
        PlaylistAdapter adapter = activity.adapter;
        adapter.playlists.add(item);
        // The added item is the last one.
        int index = adapter.playlists.size() - 1;
        // Example: if the adapter list holds 5 items after the add, notification targets position
        // 4, and only that row is bound instead of the whole list being refreshed.
        adapter.notifyItemInserted(index);
    }
}
