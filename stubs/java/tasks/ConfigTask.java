package tasks;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;
import settings.ConfigSettingsBuilder;

/**
 * Stand-in for the Callable inside FirebaseRemoteConfig.setConfigSettingsAsync: kind 2 applies the
 * settings to the config instance on its executor.
 */
public final class ConfigTask implements Callable<Void> {
    public final int kind;
    public final RemoteConfig remoteConfig;
    public final ConfigSettingsBuilder settings;

    public ConfigTask(int kind, RemoteConfig remoteConfig, ConfigSettingsBuilder settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.setConfigSettings(settings);
        return null;
    }
}
