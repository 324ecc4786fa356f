package transforms;

import org.json.JSONObject;

import settings.RateLimitConfig;
import settings.SettingsTransform;

// Declaration only: Crashlytics' SettingsV3JsonTransform, named by code merged into ResultContract.
public class SettingsV3Transform implements SettingsTransform {
    public SettingsV3Transform(int kind) {
    }

    /**
     * Always throws here, unlike Crashlytics, which parses the settings JSON.
     */
    @Override
    public RateLimitConfig parse(DefaultTransform timeProvider, JSONObject json) {
        throw new UnsupportedOperationException();
    }
}
