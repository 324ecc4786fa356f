// Declaration only: the Callable inside Play services' Tasks.call runnable, named by library code merged into app.download.task.TaskRunnable kind 13.
package compute;

public interface Job {
    Object call() throws Exception;
}
