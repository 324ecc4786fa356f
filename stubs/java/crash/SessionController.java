package crash;

// Declaration only: Crashlytics' CrashlyticsCore (start time and workers), named by code merged into EventAdapter.
public abstract class SessionController {
    public long startTime;
    public CrashWorkers workers;
}
