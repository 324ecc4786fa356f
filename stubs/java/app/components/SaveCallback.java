// Declaration only: the DeferredHandler lambda of Crashlytics' AnalyticsDeferredProxy, named by app.components.ServiceHolder.
package app.components;

public class SaveCallback {
    public SaveCallback(ServiceHolder holder) {
    }
}
