// Declaration only: media3's NetworkTypeObserver with its private members, named by library code merged into app.download.task.TaskRunnable kinds 15 and default.
package util;

import java.util.concurrent.Executor;

public abstract class NetworkTypeObserver {
    public Executor executor;

    public abstract void updateNetworkType(int networkType);
}
