// Declaration only: media3's DefaultAnalyticsCollector (periodTracker = its MediaPeriodQueueTracker), named by library code merged into app.download.task.TaskRunnable kind 0.
package analytics;

import source.Item;

public abstract class AnalyticsCollector {
    public PeriodTracker periodTracker;

    public abstract EventTime eventTimeFor(Item mediaPeriodId);

    public abstract void sendEvent(EventTime eventTime, int eventFlag, Object event);

    // media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker.
    public abstract static class PeriodTracker {
        public Object playingPeriodId;
    }
}
