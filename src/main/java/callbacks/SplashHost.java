package callbacks;

import androidx.fragment.app.FragmentActivity;

import model.AppDetail;

/**
 * What the TV and the phone splash screens share, so that one SplashCallback serves both: the
 * app detail it fills in and the steps of the load it drives.
 */
public abstract class SplashHost extends FragmentActivity {
    public AppDetail appDetail;
    public String appId;
    /** The error panel's links, read from remote config. */
    public AppDetail requestHolder;

    /**
     * Reads app.json from url; a kind 9 SplashCallback receives the answer.
     */
    public abstract void loadAppJson(String url);

    /**
     * Given the host that failed, or the stored host when the remote config gave none.
     */
    public abstract void handleRetry(String url);

    public abstract void routeAfterSplash();
}
