package breadcrumbs;

import crash.AnalyticsReceiver;

// Declaration only: Crashlytics' BreadcrumbSource.registerBreadcrumbHandler, implemented by code merged into EventAdapter.
public interface SaveCallback {
    void setReceiver(AnalyticsReceiver receiver);
}
