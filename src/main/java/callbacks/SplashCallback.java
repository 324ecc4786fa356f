package callbacks;

import download.listener.PlaylistStore;
import download.listener.ResultListener;

import model.AppDetail;

import org.json.JSONArray;
import org.json.JSONException;

import remoteconfig.FetchTask;
import remoteconfig.RemoteConfig;

/**
 * The splash screens' two loading callbacks (TV and phone). Kind 8 receives the remote config
 * fetch, kind 9 the app.json answer from the API host.
 */
public final class SplashCallback implements ResultListener, FetchTask.Listener {
    public final int kind;
    public final SplashHost activity;
    /** Kind 8: the RemoteConfig; kind 9: the host app.json was read from. */
    public final Object extra;

    public SplashCallback(int kind, SplashHost activity, Object extra) {
        this.kind = kind;
        this.activity = activity;
        this.extra = extra;
    }

    // Kind 8: the error panel's links come from remote config (its defaults when the fetch failed);
    // a fetched host replaces the stored one and app.json is read from it.
    @Override
    public final void onComplete(FetchTask<?> task) {
        // Only a kind 8 callback holds a RemoteConfig here; for kind 9, extra is a String and this
        // cast would throw.
        RemoteConfig remoteConfig = (RemoteConfig) extra;
        activity.requestHolder.primaryUrl = remoteConfig.getString("telegram_url");
        activity.requestHolder.fallbackUrl = remoteConfig.getString("web_url");
        String host = remoteConfig.getString("api_host");
        // An empty host counts as a failure too, so the stored host is retried rather than an
        // empty URL.
        if (!task.isSuccessful() || host.isEmpty()) {
            activity.handleRetry(PlaylistStore.getApiHost(activity));
            return;
        }
        // Stored before the load, so a later start or a retry uses the fetched host.
        PlaylistStore.edit(activity).putString("new_api_host", host).apply();
        activity.loadAppJson(host);
    }

    // Kind 9: app.json is an array whose first object holds the app detail.
    @Override
    public final void onResult(String body, boolean success) {
        // The host is kept so that a failed load retries the same host.
        String host = (String) extra;
        if (success) {
            try {
                // An empty array also throws JSONException at getJSONObject(0) and ends in a
                // retry.
                AppDetail detail = new AppDetail(new JSONArray(body).getJSONObject(0));
                activity.appDetail = detail;
                activity.appId = detail.appId;
                activity.routeAfterSplash();
                return;
            } catch (JSONException e) {
                // An answer that is not the expected JSON counts as a failed load.
            }
        }
        activity.handleRetry(host);
    }
}
