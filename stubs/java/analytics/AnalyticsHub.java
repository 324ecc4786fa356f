// Declaration only: media3's DefaultAnalyticsCollector, named by library code in app.player.internal
// (MessageRunnable type 7, MetricsSessionCreator).
package analytics;

import androidx.media3.common.util.ListenerSet;

import source.Item;
import util.ListenerEvent;

public abstract class AnalyticsHub {
    public ListenerSet listeners;
    public QueueTracker queueTracker;

    public abstract void sendEvent(PlaybackAnalyticsListener eventTime, int eventFlag, ListenerEvent event);

    public abstract PlaybackAnalyticsListener eventTimeFor(Item mediaPeriodId);
}
