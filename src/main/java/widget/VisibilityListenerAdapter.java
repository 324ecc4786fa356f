package widget;

import android.view.View;

import androidx.media3.ui.PlayerView;

import app.misc.GestureTouchListener;

/**
 * Controller visibility listener of the player views, kind-dispatched like the app's other
 * listeners. Kind 10: the phone gesture listener keeps whether the controller shows.
 */
public final class VisibilityListenerAdapter implements PlayerView.ControllerVisibilityListener {
    public final int kind;
    public final Object target;

    public VisibilityListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // Every kind takes the default branch, so target must be a GestureTouchListener.
        switch (kind) {
            default:
                ((GestureTouchListener) target).controlsVisible = visibility == View.VISIBLE;
                break;
        }
    }
}
