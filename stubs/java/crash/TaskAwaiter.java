package crash;

import java.util.concurrent.TimeoutException;

import tasks.Task;

// Declaration only: Crashlytics' Utils.awaitEvenIfOnMainThread, named by code merged into EventAdapter.
public abstract class TaskAwaiter {
    public static Object await(Task task) throws InterruptedException, TimeoutException {
        throw new UnsupportedOperationException();
    }
}
