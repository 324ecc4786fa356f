// Declaration only: datatransport's Priority, named by library code merged into app.download.task.TaskRunnable kind 3.
package priority;

public enum SendPriority {
    HIGHEST
}
