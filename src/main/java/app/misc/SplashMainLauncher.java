package app.misc;

import android.content.Intent;

import app.home.SplashCallback;
import com.dalvorio.live.MainActivity;
import com.dalvorio.live.SplashActivity;

/**
 * SplashCallback that leaves the splash screen and opens MainActivity.
 */
public
final class SplashMainLauncher
    implements SplashCallback {

    public final SplashActivity activity;

    public SplashMainLauncher(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openMainScreen() {
        int splashState = SplashActivity.SPLASH_STATE;
        var activity = this.activity;
        Intent intent = new Intent(activity, MainActivity.class);
        // Hands the activity's detailForMain to MainActivity under the key "appDetail", which the
        // receiver must read with the same key.
        intent.putExtra("appDetail", activity.detailForMain);
        activity.startActivity(intent);
        // Finishing the splash activity after the start removes it from the back stack, so Back
        // from the main screen does not return to it.
        activity.finish();
    }
}
