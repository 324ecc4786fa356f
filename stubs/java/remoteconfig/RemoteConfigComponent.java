package remoteconfig;

import android.content.Context;

/**
 * Stand-in for Firebase's RemoteConfigComponent: holds the Remote Config instance of the default
 * namespace.
 */
public final class RemoteConfigComponent {
    private final Context context;
    private RemoteConfig remoteConfig;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig get() {
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfig(context);
        }
        return remoteConfig;
    }
}
