package settings;

/**
 * Stand-in for FirebaseRemoteConfigSettings and its Builder: new ConfigSettingsBuilder(3) is a new
 * builder, new ConfigSettingsBuilder(builder) the settings it builds.
 */
public final class ConfigSettingsBuilder {
    /** Seconds during which a fetched config is reused instead of fetched again (Firebase: 12 h). */
    public long minimumFetchInterval = 43200L;
    /**
     * These fields take any value, unlike Firebase's setters, which throw on negative seconds.
     */
    public long fetchTimeout = 60L;

    public ConfigSettingsBuilder(int unused) {
    }

    public ConfigSettingsBuilder(ConfigSettingsBuilder builder) {
        minimumFetchInterval = builder.minimumFetchInterval;
        fetchTimeout = builder.fetchTimeout;
    }
}
