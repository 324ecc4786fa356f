package analytics;

import android.os.Bundle;

// Declaration only: Firebase Analytics' AnalyticsConnectorImpl, named by Crashlytics code merged into ResultContract.
public abstract class DefaultEventConnector implements EventConnector {
    public abstract void logEvent(String origin, String name, Bundle params);
}
