/*
 * Glide request listener that routes a loaded drawable to a PlayerView through the activity's UI
 * thread and clears the view when loading fails.
 */
package download.listener;

import app.download.task.TaskRunnable;
import app.player.internal.PlayerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public final class DrawableLoadHandler implements RequestListener<Drawable> {

    public final PlayerView target;
    public final Activity activity;

    public DrawableLoadHandler(PlayerView target, Activity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable model, Object source, Target<Drawable> glideTarget, DataSource dataSource, boolean isFirstResource) {
        // Hands the loaded drawable to the player view on the UI thread.
        activity.runOnUiThread(new TaskRunnable(4, target, (Drawable) model));
        // Returning true tells Glide the resource is handled, so the Glide target itself does not
        // receive the drawable; the PlayerView only gets it through the posted task.
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object source, Target<Drawable> glideTarget, boolean isFirstResource) {
        // Passes null so the view drops its drawable when the load fails.
        target.update(null, false);
        // False lets Glide's target hear of the failure too.
        return false;
    }
}
