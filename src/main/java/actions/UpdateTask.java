package actions;

import android.content.Intent;

import com.dalvorio.live.tv.TvActivity;
import com.dalvorio.live.tv.TvSplashActivity;

/**
 * Runs when the update prompt is left without updating. Kind 28 continues from the TV splash to
 * the TV main screen with the loaded app detail.
 */
public final class UpdateTask implements Runnable {
    public final int kind;
    public final Object target;

    public UpdateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every kind runs as the splash continuation, so target must be a TvSplashActivity.
        TvSplashActivity activity = (TvSplashActivity) target;
        Intent intent = new Intent(activity, TvActivity.class);
        intent.putExtra("appDetail", activity.appDetail);
        activity.startActivity(intent);
        // Finishing the splash keeps Back from returning to it.
        activity.finish();
    }
}
