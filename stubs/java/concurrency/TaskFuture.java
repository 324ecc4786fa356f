// Declaration only: firebase-common's DelegatingScheduledFuture completer, named by library code in
// MessageRunnable type 18.
package concurrency;

import futures.CompletableResult;

public interface TaskFuture extends CompletableResult {
}
