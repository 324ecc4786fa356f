package binding;

import android.widget.LinearLayout;

/**
 * View binding of dialog_playlist: the two ways to add a playlist.
 */
public final class PlaylistDialogBinding {
    public final LinearLayout root;
    /**
     * One row for each way of adding a playlist; root contains both rows.
     */
    public final LinearLayout addPlaylistFromUrl;
    public final LinearLayout pickPlaylistFile;

    public PlaylistDialogBinding(LinearLayout root, LinearLayout addPlaylistFromUrl, LinearLayout pickPlaylistFile) {
        this.root = root;
        this.addPlaylistFromUrl = addPlaylistFromUrl;
        this.pickPlaylistFile = pickPlaylistFile;
    }
}
