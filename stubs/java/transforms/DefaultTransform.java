package transforms;

import org.json.JSONObject;

import settings.RateLimitConfig;
import settings.SettingsTransform;

// Declaration only: Crashlytics' DefaultSettingsJsonTransform (merged with its time provider), named by code merged into ResultContract.
public class DefaultTransform implements SettingsTransform {
    public DefaultTransform(int kind) {
    }

    /**
     * Always throws here, unlike Crashlytics' transform, which parses the settings JSON.
     */
    @Override
    public RateLimitConfig parse(DefaultTransform timeProvider, JSONObject json) {
        throw new UnsupportedOperationException();
    }
}
