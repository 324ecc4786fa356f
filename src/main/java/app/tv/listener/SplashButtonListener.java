/*
 * Handles the splash screen's buttons by action code. Code 0 retries the remote config fetch, 1
 * opens the primary URL, and any other code opens the fallback URL held in requestHolder.
 */
package app.tv.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.dalvorio.live.tv.TvSplashActivity;

public final class SplashButtonListener implements View.OnClickListener {
    public final int action;
    public final TvSplashActivity activity;


    public SplashButtonListener(TvSplashActivity tvSplashActivity, int i) {
        this.action = i;
        this.activity = tvSplashActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:

                // The loading layout is shown and the error layout hidden before fetchRemoteConfig
                // is called, so the retry starts from the loading state.
                TvSplashActivity splashActivity = this.activity;
                ((LinearLayout) splashActivity.binding.loadingLayout).setVisibility(View.VISIBLE);
                ((LinearLayout) splashActivity.errorBinding.errorLayout).setVisibility(View.GONE);
                splashActivity.fetchRemoteConfig();


                break;

            case 1:


                TvSplashActivity primaryActivity = this.activity;
                primaryActivity.openUrl(primaryActivity.requestHolder.primaryUrl);

                break;
            default:

                TvSplashActivity fallbackActivity = this.activity;
                fallbackActivity.openUrl(fallbackActivity.requestHolder.fallbackUrl);

        }
    }
}
