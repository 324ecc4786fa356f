// Declaration only: media3's AnalyticsListener.EventTime, named by library code merged into app.download.task.TaskRunnable kind 0.
package analytics;

public abstract class EventTime {
}
