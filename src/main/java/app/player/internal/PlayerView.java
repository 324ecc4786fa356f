package app.player.internal;

import android.graphics.drawable.Drawable;

/**
 * Glide's target for the player screen's artwork (DrawableLoadHandler, TaskRunnable kind 4): the
 * loaded drawable becomes the media3 PlayerView's default artwork, shown while a stream has no
 * video.
 */
public final class PlayerView {
    public final androidx.media3.ui.PlayerView view;

    public PlayerView(androidx.media3.ui.PlayerView view) {
        this.view = view;
    }

    /**
     * A failed load passes null and false, which clears the artwork.
     */
    public final void update(Drawable drawable, boolean loaded) {
        // A drawable passed with loaded false is ignored, and the artwork is cleared all the same.
        view.setDefaultArtwork(loaded ? drawable : null);
    }
}
