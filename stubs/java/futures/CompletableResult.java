// Declaration only: the completer interface of firebase-common's DelegatingScheduledFuture, named by library code
// in MessageRunnable type 18.
package futures;

public interface CompletableResult {
    boolean set(Object value);

    boolean setException(Throwable throwable);
}
