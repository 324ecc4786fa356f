// Declaration only: Play services' TaskCompletionSource (task = its zzw task), named by library code merged into app.download.task.TaskRunnable kind 13.
package async;

public abstract class TaskCompletion {
    public PendingResult task;

    public abstract void setResult(Object result);

    // Play services' Task implementation behind the completion source.
    public abstract static class PendingResult {
        public abstract void setException(Exception exception);
    }
}
