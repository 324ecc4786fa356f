// Declaration only: an unidentified library callback relay (onComplete(payload)), named by library code in
// MessageRunnable type 22.
package util;

public interface CompletionListener {
    void onComplete(Object payload);
}
