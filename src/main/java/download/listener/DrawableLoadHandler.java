package download.listener;

import app.download.task.TaskRunnable;
import app.player.internal.PlayerView;

import failure.LoadException;
import request.LoadListener;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Puts a loaded drawable into the player view, or clears it on failure.
 */
public final class DrawableLoadHandler implements LoadListener {

    public final PlayerView target;
    public final Activity activity;

    public DrawableLoadHandler(PlayerView target, Activity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Object model) {
        // Hands the loaded drawable to the player view on the UI thread.
        activity.runOnUiThread(new TaskRunnable(4, target, (Drawable) model));
        return true;
    }

    @Override
    public void onLoadFailed(LoadException e) {
        // Unlike success, this runs on the calling thread rather than being posted to the UI
        // thread.
        target.update(null, false);
    }
}
