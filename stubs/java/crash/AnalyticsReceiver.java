package crash;

// Declaration only: Crashlytics' BreadcrumbHandler (the CrashlyticsCore lambda), named by code merged into EventAdapter.
public abstract class AnalyticsReceiver {
    public SessionController session;
}
