package settings;

import org.json.JSONObject;

import transforms.DefaultTransform;

// Declaration only: Crashlytics' SettingsJsonTransform, named by code merged into ResultContract.
public interface SettingsTransform {
    RateLimitConfig parse(DefaultTransform timeProvider, JSONObject json);
}
