/*
 * Routes a button click on the playlist screen to the activity, picking the branch from the action
 * code set in the constructor.
 */
package app.tv.listener;

import android.view.View;
import android.widget.ImageButton;

import app.misc.Menu2;

import com.dalvorio.live.tv.TvPlaylistActivity;

import androidx.appcompat.widget.PopupMenu;

/**
 * Action 0 opens the add-playlist dialog. Any other code shows the playlist popup menu anchored on
 * menuButton.
 */
public final class PlaylistMenuListener implements View.OnClickListener {
    public final int action;
    public final TvPlaylistActivity activity;


    public PlaylistMenuListener(TvPlaylistActivity tvPlaylistActivity, int i) {
        this.action = i;
        this.activity = tvPlaylistActivity;
    }

    @Override
    public final void onClick(View view) {
        TvPlaylistActivity tvPlaylistActivity = this.activity;
        switch (this.action) {

            case 0:
                tvPlaylistActivity.showAddPlaylistDialog();
                break;
            default:
                // A new PopupMenu is built on each click, inflated from menu_playlist and shown at
                // once, so no menu instance is kept between clicks.
                PopupMenu popupMenu = new PopupMenu(tvPlaylistActivity, (ImageButton) tvPlaylistActivity.binding.menuButton);
                popupMenu.getMenuInflater().inflate(Menu2.menu_playlist, popupMenu.getMenu());
                // Item clicks go to PlaylistFileListener, which opens the file picker for any
                // item.
                popupMenu.setOnMenuItemClickListener(new PlaylistFileListener(tvPlaylistActivity));
                popupMenu.show();
                return;
        }
    }
}
