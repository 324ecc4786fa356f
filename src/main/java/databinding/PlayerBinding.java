/*
 * Binds the phone player layout, where the constructor only stores views and inflate does the
 * lookups. The lookups form a nested chain in which each step runs only if the previous view was
 * found, and the variable id holds the id of the current lookup. When any lookup fails, control
 * falls through to a single throw that names the id that failed. The overlay is not looked up
 * here; it is bound by OverlayBinding from the player box.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.misc.Id;
import app.misc.Layout;

import binding.OverlayBinding;

/**
 * View binding of activity_player: the video box (player, spinner, swipe overlay), the link
 * buttons below it and the container of the "more" panel.
 */
public final class PlayerBinding {
    public final LinearLayout root;
    public final FrameLayout playerLayout;
    public final PlayerView playerView;
    public final ProgressBar loadingProgress;
    public final OverlayBinding overlay;
    public final RecyclerView linkRecyclerView;
    public final FragmentContainerView fragmentContainer;

    public PlayerBinding(LinearLayout root, FrameLayout playerLayout, PlayerView playerView, ProgressBar loadingProgress,
            OverlayBinding overlay, RecyclerView linkRecyclerView, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.loadingProgress = loadingProgress;
        this.overlay = overlay;
        this.linkRecyclerView = linkRecyclerView;
        this.fragmentContainer = fragmentContainer;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(Layout.activity_player, null, false);
        // id is reassigned before each lookup so that, after a miss, it still names the view that
        // was not found when the throw below reads it.
        int id = Id.playerLayout;
        FrameLayout playerLayout = ViewBindings.findChildViewById(root, id);
        if (playerLayout != null) {
            id = Id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(root, id);
            if (playerView != null) {
                id = Id.progress;
                ProgressBar progress = ViewBindings.findChildViewById(root, id);
                if (progress != null) {
                    id = Id.link_recycler_view;
                    RecyclerView links = ViewBindings.findChildViewById(root, id);
                    if (links != null) {
                        id = Id.fragment_container;
                        FragmentContainerView container = ViewBindings.findChildViewById(root, id);
                        if (container != null) {
                            // OverlayBinding is given the player box, not the whole layout, as its
                            // root.
                            return new PlayerBinding((LinearLayout) root, playerLayout, playerView, progress,
                                    OverlayBinding.bind(playerLayout), links, container);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if the progress bar is missing, id was
        // last set to Id.progress, so the message names that resource and the links list and
        // container are never searched.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
