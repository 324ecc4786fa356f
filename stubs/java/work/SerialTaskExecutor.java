// Declaration only: an androidx serial executor (scheduleNext), named by library code in MessageRunnable type 24.
package work;

public abstract class SerialTaskExecutor {
    public abstract void scheduleNext();
}
