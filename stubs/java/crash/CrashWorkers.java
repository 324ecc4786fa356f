package crash;

// Declaration only: Crashlytics' CrashlyticsWorkers, named by code merged into EventAdapter.
public abstract class CrashWorkers {
    public WorkQueue common;
}
