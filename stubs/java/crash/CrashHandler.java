package crash;

// Declaration only: Crashlytics' CrashlyticsController (workers), named by code merged into EventAdapter.
public abstract class CrashHandler {
    public CrashWorkers workers;
}
