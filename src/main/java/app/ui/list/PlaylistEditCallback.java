package app.ui.list;

import O0.D_2;
import O0.J_2;
import O0.u_2;
import O0.z_2;

import model.Playlist;

import tvlist.PlaylistSaver;

import download.listener.PlaylistStore;

import app.dialog.StringPairListener;

import com.dalvorio.live.PlaylistActivity;
import com.dalvorio.live.tv.TvPlaylistActivity;

import java.util.ArrayList;

/**
 * Receives the edit dialog's result (kind 0 phone list, otherwise TV list) and also serves as a
 * t0.e task callback.
 */
public final class PlaylistEditCallback implements StringPairListener, t0.e {

    public final int kind;

    public final Object target;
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
    public void b(Object taskSnapshot) {
        J_2 t = (J_2) taskSnapshot;
        B0.m_2 s = (B0.m_2) target;
        int row = s.v;
        // In this path the fields hold other types: target is B0.m_2, name u_2, url z_2.
        t.G(row, (D_2) s.w, (u_2) name, (z_2) url, position);
    }

    @Override
    public void onPair(String newName, String newUrl) {
        switch (kind) {
            case 0: {
                // Edited playlist on the phone screen
                PlaylistAdapter a = (PlaylistAdapter) target;
                String nameTxt = (String) name;
                String detailTxt = (String) url;
                // The entry is found in storage by its old name and url, then replaced with the
                // new pair.
                PlaylistStore.updatePlaylist(a.activity, nameTxt, detailTxt, newName, newUrl);
                // The row is replaced with a new Playlist in place, and only that position is
                // notified, so the list size is unchanged.
                a.playlists.set(position, new Playlist(newName, newUrl));
                ArrayList toSet = new ArrayList<>(a.playlists);
                ((PlaylistActivity) a.host.owner).playlists = toSet;
                a.notifyItemChanged(position);
                break;
            }
            default: {
                // Edited playlist on the TV screen
                PlaylistSaver saver = (PlaylistSaver) target;
                String nameTxt = (String) name;
                String detailTxt = (String) url;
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
