// Declaration only: Firebase's Deferred (whenAvailable), named by library code in app.components.ServiceHolder (Crashlytics AnalyticsDeferredProxy).
package registry;

public interface ComponentHost {
    void addListener(Object handler);
}
