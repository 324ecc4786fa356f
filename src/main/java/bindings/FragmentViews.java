package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.media3.ui.PlayerView;

/**
 * View binding of fragment_ad (the video ad): secondView the image, thirdView the player,
 * fourthView the skip button, fifthView the click-through area on top.
 */
public final class FragmentViews {
    public final FrameLayout root;
    public final ImageView secondView;
    public final PlayerView thirdView;
    public final AppCompatButton fourthView;
    /**
     * It lies over the image and the player, so a tap reaches the click-through action rather than
     * the player.
     */
    public final View fifthView;

    /**
     * layoutKind is accepted but not kept.
     */
    public FragmentViews(FrameLayout root, ImageView secondView, PlayerView thirdView, AppCompatButton fourthView, View fifthView, int layoutKind) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }
}
