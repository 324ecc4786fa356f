package crash;

import java.util.concurrent.Executor;

// Declaration only: Crashlytics' CrashlyticsWorker, named by code merged into ResultContract.
public abstract class CrashWorker {
    public Executor executor;
}
