package tasks;

import androidx.appcompat.widget.AppCompatButton;

import app.home.PlayerFragment;

/**
 * Posted runnable of the phone video ad. Kind 13 is the skip countdown: each second one step of
 * skipCountdown is used up and shown on the skip button, which skips once it reaches zero.
 */
public final class Job implements Runnable {
    public final int kind;
    public final Object target;

    public Job(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        PlayerFragment fragment = (PlayerFragment) target;
        // Returning without a new post ends the chain once the count is used up or the view is
        // gone.
        if (fragment.skipCountdown <= 0 || fragment.binding == null) {
            return;
        }
        // Starting from 5, runs show "Skip in 4" down to "Skip in 1", and the fifth run shows
        // "Skip".
        fragment.skipCountdown--;
        AppCompatButton skipButton = fragment.binding.fourthView;
        if (fragment.skipCountdown > 0) {
            skipButton.setText("Skip in " + fragment.skipCountdown);
            fragment.handler.postDelayed(this, 1000L);
        } else {
            skipButton.setText("Skip");
        }
    }
}
