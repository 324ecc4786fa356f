package analytics;

// Declaration only: Firebase Analytics' AnalyticsConnector, named by Crashlytics code merged into ResultContract.
public interface EventConnector {
}
