/*
 * Handles clicks on SplashActivity's error view. An action code fixed at construction chooses
 * between retrying the load and opening one of three system settings screens. The activity
 * supplies the views, the loadData call and the Context for startActivity.
 */
package app.misc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvorio.live.SplashActivity;

public
final class ErrorActionClickListener
    implements View.OnClickListener {

    /**
     * 0 retries, 1 opens Wi-Fi settings and 2 opens network operator settings; any other value,
     * negatives included, falls through to the app details screen.
     */
    public final int action;
    public final SplashActivity activity;

    public ErrorActionClickListener(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity activity = this.activity;
        switch(action) {
            // 8 is View.GONE and 0 is View.VISIBLE; the views swap before loadData runs, so any
            // visibility that loadData sets later is not overwritten.
            case 0:
                ((LinearLayout)activity.binding.errorLayout).setVisibility(8);
                ((LottieAnimationView)activity.binding.loadingAnimation).setVisibility(0);
                activity.loadData();
                return;
            case 1:
                {
                    int splashState = SplashActivity.SPLASH_STATE;
                    activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    return;
                }
            case 2:
                {
                    int splashState = SplashActivity.SPLASH_STATE;
                    activity.startActivity(new Intent("android.settings.NETWORK_OPERATOR_SETTINGS"));
                    return;
                }
            default:
                {
                    int splashState = SplashActivity.SPLASH_STATE;
                    var intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    return;
                }
        }
    }
}
