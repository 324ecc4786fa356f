package async;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import remoteconfig.FetchTask;

/**
 * Stand-in for Play services' Tasks.call: runs the callable on the executor and completes the
 * returned task with its result or its exception.
 */
public final class TaskRunner {
    private TaskRunner() {}

    /**
     * A null callable here fails the returned task; Tasks.call throws at the call instead.
     */
    public static <T> FetchTask<T> submit(Executor executor, Callable<T> callable) {
        FetchTask<T> task = new FetchTask<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }
}
