package coroutine;

// Declaration only: kotlinx.coroutines' CancellableContinuation (Task.await), named by library code merged into TaggedDelegate.
public interface ResumeTarget {
    void resume(Object value);

    boolean cancel(Throwable cause);
}
