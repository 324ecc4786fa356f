// Declaration only: Firebase's AnalyticsConnectorImpl (logEvent), named by library code in KeyedRunnable's
// default kind.
package events;

import android.os.Bundle;

public abstract class DefaultEventLogger implements EventLogger {
    public abstract void log(String origin, String name, Bundle params);
}
