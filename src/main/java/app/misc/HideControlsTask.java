/*
 * Delayed job posted by GestureTouchListener.scheduleHide. It acts only if its sequence still
 * matches the listener's current hideSequence. In that case it hides the overlay, clears the hide
 * state, hides the controller if it is shown, and then seeks the player unless the position is -5.
 */
package app.misc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.media3.ui.PlayerView;

import binding.OverlayBinding;

public final class HideControlsTask implements Runnable {
    public final GestureTouchListener owner;
    public final int sequence;
    public final long position;

    public HideControlsTask(GestureTouchListener owner, int sequence, long position) {
        this.owner = owner;
        this.sequence = sequence;
        this.position = position;
    }

    @Override
    public void run() {
        GestureTouchListener owner = this.owner;
        int currentSequence = owner.hideSequence;
        // A stale task, whose token has been replaced since posting, does nothing.
        if (sequence != currentSequence) {
            return;
        }
        owner.controlsHidden = false;
        OverlayBinding binding = owner.overlayBinding;
        ((LinearLayout) binding.root)
                .setVisibility(View.GONE);
        // Clearing the token makes any other task that captured the same value a no-op.
        owner.hideSequence = -1;
        owner.hideTime = 0L;
        if (owner.controlsVisible) {
            PlayerView view = owner.playerView;
            view.hideController();
        }
        // -5 is the "no seek" sentinel passed to scheduleHide.
        if (position == -5L) {
            return;
        }
        owner.timeBar.seekTo(position);
    }
}
