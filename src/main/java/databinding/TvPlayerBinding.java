/*
 * Binds the TV player layout with the same chained lookup as the phone player binding, but over
 * three views. inflate tries the player view, the spinner and the container in turn, keeping the
 * id of the current lookup in id. It throws one NullPointerException naming the first view that is
 * absent. The constructor only stores the results.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import app.misc.Id;
import app.misc.Layout;

/**
 * View binding of activity_tv_player: the video, its loading spinner and the overlay container.
 */
public final class TvPlayerBinding {
    public final FrameLayout root;
    public final PlayerView playerView;
    public final ProgressBar loadingProgress;
    public final FragmentContainerView fragmentContainer;

    public TvPlayerBinding(FrameLayout root, PlayerView playerView, ProgressBar loadingProgress,
            FragmentContainerView fragmentContainer) {
        this.root = root;
        this.playerView = playerView;
        this.loadingProgress = loadingProgress;
        this.fragmentContainer = fragmentContainer;
    }

    public static TvPlayerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(Layout.activity_tv_player, null, false);
        // id must be updated before every lookup, because the throw below reads it to name the
        // missing view.
        int id = Id.player_view;
        PlayerView playerView = ViewBindings.findChildViewById(root, id);
        if (playerView != null) {
            id = Id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(root, id);
            if (progress != null) {
                id = Id.fragment_container;
                FragmentContainerView container = ViewBindings.findChildViewById(root, id);
                if (container != null) {
                    // The cast requires activity_tv_player's root element to be a FrameLayout.
                    return new TvPlayerBinding((FrameLayout) root, playerView, progress, container);
                }
            }
        }
        // Reached only when a lookup failed. For example, a missing container leaves id as
        // Id.fragment_container, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
