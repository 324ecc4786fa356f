// Declaration only: Crashlytics' DisabledBreadcrumbSource (R8-merged by kind), named by library code in app.components.ServiceHolder.
package support;

public class Publishers {
    public Publishers(int kind) {
    }
}
