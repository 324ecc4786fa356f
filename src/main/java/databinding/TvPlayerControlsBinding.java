/*
 * Collects the TV player controller's views from a root view into final fields through bind. Each
 * lookup goes through find, so building the binding fails with a NullPointerException naming a
 * missing ID rather than leaving a null field.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.Id;

/**
 * View binding of player_controller_tv, the controller layout inside the TV PlayerView. The
 * player shows play or pause itself; playPauseButton is the pause button, the one visible while
 * a stream plays, which a failed link swaps for retryButton.
 */
public final class TvPlayerControlsBinding {
    public final View root;
    public final ImageButton backButton;
    public final ImageButton playButton;
    public final ImageButton pauseButton;
    /**
     * This is not a separate view: the constructor stores the pauseButton argument here too, so
     * both fields refer to the same ImageButton.
     */
    public final ImageButton playPauseButton;
    public final ImageButton retryButton;
    public final ImageButton resizeButton;
    public final ImageButton settingsButton;
    public final ImageButton volumeButton;
    public final ImageButton moreButton;
    public final TextView title;
    public final RecyclerView linkRecyclerView;

    public TvPlayerControlsBinding(View root, ImageButton backButton, ImageButton playButton, ImageButton pauseButton,
            ImageButton retryButton, ImageButton resizeButton, ImageButton settingsButton, ImageButton volumeButton,
            ImageButton moreButton, TextView title, RecyclerView linkRecyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.playPauseButton = pauseButton;
        this.retryButton = retryButton;
        this.resizeButton = resizeButton;
        this.settingsButton = settingsButton;
        this.volumeButton = volumeButton;
        this.moreButton = moreButton;
        this.title = title;
        this.linkRecyclerView = linkRecyclerView;
    }

    /** Binds the controller views found under root (the PlayerView). */
    public static TvPlayerControlsBinding bind(View root) {
        // Lookups run in argument order, so when several views are missing, the exception names
        // the first of them.
        return new TvPlayerControlsBinding(root, find(root, Id.btn_back), find(root, Id.exo_play),
                find(root, Id.exo_pause), find(root, Id.retry_btn), find(root, Id.resize_mode),
                find(root, Id.btn_settings), find(root, Id.exo_volume), find(root, Id.btn_more),
                find(root, Id.title_textView), find(root, Id.link_recycler_view));
    }

    /**
     * T is inferred from where the result goes, so the cast happens at the call site: a view of
     * another class fails there with ClassCastException, not here. findViewById can also match
     * root itself, not only its descendants.
     */
    static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric ID into its package:type/entry name for the
            // message, and it throws Resources.NotFoundException instead if the ID is unknown to
            // the resources.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
