// Declaration only: the R8-merged runnables of androidx.core's ActivityRecreator, named by library code in
// RunnableTask kind 5.
package callbacks;

public final class CallbackTask implements Runnable {
    public CallbackTask(int kind, Object first, Object second) {
    }

    @Override
    public void run() { throw new UnsupportedOperationException(); }
}
