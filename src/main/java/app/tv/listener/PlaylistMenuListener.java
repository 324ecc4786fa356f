package app.tv.listener;

import android.view.View;
import android.widget.ImageButton;

import app.misc.Menu2;

import com.dalvorio.live.tv.TvPlaylistActivity;

import views.MenuInflater;

import menus.MenuBuilder;
import menus.MenuPopupHelper;

import popup.PopupMenu;

/**
 * Action 0 opens the playlist picker. Any other code shows the playlist popup menu anchored on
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
                int i = TvPlaylistActivity.REQUEST_CODE;
                tvPlaylistActivity.openPlaylistPicker();
                break;
            default:
                PopupMenu popupMenu = new PopupMenu(tvPlaylistActivity, (ImageButton) tvPlaylistActivity.binding.menuButton);
                new MenuInflater(tvPlaylistActivity).inflate(Menu2.menu_playlist, (MenuBuilder) popupMenu.menu);
                // Item selections are routed to PlaylistFileListener.
                popupMenu.listener = new PlaylistFileListener(tvPlaylistActivity);
                MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.helper;
                // A click while the menu is already showing does nothing. A null anchor throws
                // instead of showing.
                if (!popupHelper.isShowing()) {
                    if (popupHelper.anchorView != null) {
                        popupHelper.show(0, 0, false, false);
                        return;
                    }
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
        }
    }
}
