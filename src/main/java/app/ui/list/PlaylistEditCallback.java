/*
 * Applies the result of the playlist edit dialog. The stored entry that matches the old name and
 * url is updated, and the list entry at position is replaced. The owning activity then receives a
 * copy of the list, and only the edited row is refreshed. The Consumer path forwards a
 * load-started event instead, reusing the same fields for different objects.
 */
package app.ui.list;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import model.Playlist;

import tvlist.PlaylistSaver;

import download.listener.PlaylistStore;

import app.dialog.StringPairListener;

import com.dalvorio.live.PlaylistActivity;
import com.dalvorio.live.tv.TvPlaylistActivity;

import java.util.ArrayList;

/**
 * Receives the edit dialog's result (kind 0 phone list, otherwise TV list) and also serves as a
 * media3 Consumer.
 */
public final class PlaylistEditCallback implements StringPairListener, Consumer<Object> {

    public final int kind;

    public final Object target;
    /**
     * name and url hold the old Strings for onPair, or the LoadEventInfo and MediaLoadData for
     * accept.
     */
    public final Object name;
    public final Object url;
    public final int position;

    public PlaylistEditCallback(Object target, Object name, Object url, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.url = url;
        this.position = position;
    }

    @Override
    public void accept(Object taskSnapshot) {
        MediaSourceEventListener t = (MediaSourceEventListener) taskSnapshot;
        MediaSourceEventListener.EventDispatcher s = (MediaSourceEventListener.EventDispatcher) target;
        // The dispatcher's window index and media period id are passed on, with the stored
        // position as the last argument.
        int row = s.windowIndex;
        // In this path target is the EventDispatcher, name the LoadEventInfo and url the MediaLoadData.
        t.onLoadStarted(row, s.mediaPeriodId, (LoadEventInfo) name, (MediaLoadData) url, position);
    }

    @Override
    public void onPair(String newName, String newUrl) {
        switch (kind) {
            case 0: {
                // Edited playlist on the phone screen
                PlaylistAdapter a = (PlaylistAdapter) target;
                String nameTxt = (String) name;
                String detailTxt = (String) url;
                // The store is matched by the old values, so they must be the ones that were shown
                // when the dialog opened.
                PlaylistStore.updatePlaylist(a.activity, nameTxt, detailTxt, newName, newUrl);
                // Replacing by index relies on the list not having shifted since the dialog was
                // opened.
                a.playlists.set(position, new Playlist(newName, newUrl));
                ArrayList toSet = new ArrayList<>(a.playlists);
                ((PlaylistActivity) a.host.owner).playlists = toSet;
                // Only this row is rebound; the owner's list is a separate copy, so later changes
                // to the adapter do not reach it.
                a.notifyItemChanged(position);
                break;
            }
            default: {
                // Edited playlist on the TV screen
                PlaylistSaver saver = (PlaylistSaver) target;
                String nameTxt = (String) name;
                String detailTxt = (String) url;
                // The TV path follows the same steps on the PlaylistSaver and hands the copy to
                // TvPlaylistActivity.savedPlaylists.
                PlaylistStore.updatePlaylist(saver.activity, nameTxt, detailTxt, newName, newUrl);
                saver.items.set(position, new Playlist(newName, newUrl));
                ArrayList toSet = new ArrayList<>(saver.items);
                ((TvPlaylistActivity) saver.host.owner).savedPlaylists = toSet;
                saver.notifyItemChanged(position);
                break;
            }
        }
    }
}
