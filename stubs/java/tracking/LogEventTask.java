package tracking;

import android.os.Bundle;

// Declaration only: a Play services measurement log-event runnable (its host is the AdapterHost that posts it), named by library code merged into AdapterHost.
public class LogEventTask implements Runnable {
    public LogEventTask(Object host, String appId, String name, Bundle params) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
