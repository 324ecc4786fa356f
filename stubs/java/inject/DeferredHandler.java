// Declaration only: Firebase's inject.Deferred.DeferredHandler, named by library code in MessageRunnable type 14.
package inject;

public interface DeferredHandler {
    void handle(ValueProvider provider);
}
