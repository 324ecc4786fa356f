/*
 * Click handler for PlaylistActivity buttons, with the behavior fixed by the mode passed to the
 * constructor. Mode 0 runs the activity's back-press handling. Any other mode opens a
 * PlaylistDialogFragment wired to the activity and a new PlaylistDialogListener.
 */
package app.misc;

import android.view.View;

import app.dialog.PlaylistDialogFragment;

import com.dalvorio.live.PlaylistActivity;

public final class PlaylistClickListener implements View.OnClickListener {
    public final int mode;
    public final PlaylistActivity activity;

    public PlaylistClickListener(PlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            PlaylistActivity activity = this.activity;
            // Same path as the system back button, so it closes an open fragment before it
            // finishes the activity.
            activity.backPressCallback.handleBackPress();
        } else {
            PlaylistActivity activity = this.activity;
            int REQUEST_CODE = PlaylistActivity.REQUEST_CODE;
            PlaylistDialogListener listener = new PlaylistDialogListener(activity);
            PlaylistDialogFragment dialog = new PlaylistDialogFragment();
            dialog.activity = activity;
            dialog.listener = listener;
            // The dialog shows through the activity's support fragment manager under the tag
            // "PlaylistDialog".
            dialog.show(activity.getSupportFragmentManager(), "PlaylistDialog");
        }
    }
}
