// Declaration only: Crashlytics' UnavailableAnalyticsEventLogger, named by library code in app.components.ServiceHolder.
package deferred;

public class EmptyRegistrar {
    public EmptyRegistrar() {
    }
}
