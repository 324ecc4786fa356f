/*
 * Binds the controls inside the phone player view. bind looks up fourteen views with the local
 * find, which throws a NullPointerException naming the id when a view is absent. It then passes
 * them with root to the constructor, which only stores them. The play/pause id comes from media3's
 * resources while the rest come from the app's ids, so the controller layout must carry both.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.misc.Id;

/**
 * View binding of player_controller, the controller layout inside the phone PlayerView.
 * playPauseButton is media3's own play/pause toggle; a failed link swaps it for retryButton.
 */
public final class PlayerControlsBinding {
    public final View root;
    public final View topBar;
    public final View centerControls;
    public final View bottomBar;
    public final ImageButton backButton;
    public final TextView title;
    public final ImageButton lockButton;
    public final ImageButton muteButton;
    public final ImageButton pipButton;
    public final ImageButton settingsButton;
    public final ImageButton moreButton;
    public final ImageButton playPauseButton;
    public final ImageButton retryButton;
    public final ImageButton resizeButton;
    public final ImageButton fullscreenButton;

    public PlayerControlsBinding(View root, View topBar, View centerControls, View bottomBar, ImageButton backButton,
            TextView title, ImageButton lockButton, ImageButton muteButton, ImageButton pipButton,
            ImageButton settingsButton, ImageButton moreButton, ImageButton playPauseButton, ImageButton retryButton,
            ImageButton resizeButton, ImageButton fullscreenButton) {
        this.root = root;
        this.topBar = topBar;
        this.centerControls = centerControls;
        this.bottomBar = bottomBar;
        this.backButton = backButton;
        this.title = title;
        this.lockButton = lockButton;
        this.muteButton = muteButton;
        this.pipButton = pipButton;
        this.settingsButton = settingsButton;
        this.moreButton = moreButton;
        this.playPauseButton = playPauseButton;
        this.retryButton = retryButton;
        this.resizeButton = resizeButton;
        this.fullscreenButton = fullscreenButton;
    }

    /** Binds the controller views found under root (the PlayerView). */
    public static PlayerControlsBinding bind(View root) {
        // Arguments are evaluated left to right, so the first id missing from the controller stops
        // the call and the exception names it. Their order must follow the constructor's
        // parameters: several share the type View or ImageButton, so a swap would still compile.
        return new PlayerControlsBinding(root, find(root, Id.title_container), find(root, Id.player_controls),
                find(root, Id.bottom_controller), find(root, Id.btn_back), find(root, Id.title_textView),
                find(root, Id.btn_lock_unlock), find(root, Id.btn_mute), find(root, Id.btn_pip),
                find(root, Id.btn_settings), find(root, Id.btn_more),
                find(root, androidx.media3.ui.R.id.exo_play_pause), find(root, Id.retry_btn),
                find(root, Id.resize_mode), find(root, Id.fullscreen));
    }

    /**
     * Unlike BindingViews.require, this calls findViewById on root itself, so root can also match
     * the id. It is visible only within this package.
     */
    static <T extends View> T find(View root, int id) {
        // The generic return is an unchecked cast, so a view of the wrong type fails with a
        // ClassCastException at the caller's assignment, not here.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
