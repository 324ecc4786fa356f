// Declaration only: an unidentified library UI runnable target, named by library code in RunnableTask kind 8.
package widgets;

public abstract class PendingRefresh {
    public abstract void apply();
}
