package crash;

import java.util.concurrent.Callable;

import tasks.Task;

// Declaration only: Crashlytics' CrashlyticsWorker (submit, submitTask), named by code merged into EventAdapter.
public interface WorkQueue {
    Task submit(Runnable runnable);

    Task submitTask(Callable callable);
}
