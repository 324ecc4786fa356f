package tracking;

import android.os.Bundle;

// Declaration only: Play services measurement's event logger, named by library code merged into AdapterHost.
public abstract class EventLogger {
    public abstract void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestampMillis);
}
