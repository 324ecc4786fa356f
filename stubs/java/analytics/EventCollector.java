// Declaration only: media3's DefaultAnalyticsCollector, named by library code in RunnableTask kind 3 and
// KeyedRunnable kinds 0, 1.
package analytics;

import androidx.media3.common.util.ListenerSet;

import app.player.internal.PlayerCore;
import source.PeriodId;
import util.ListenerEvent;

public abstract class EventCollector {
    public PlayerCore player;
    public QueueTracker queueTracker;
    public ListenerSet listeners;

    public abstract void sendEvent(PlaybackAnalyticsListener eventTime, int eventFlag, ListenerEvent event);

    public abstract PlaybackAnalyticsListener currentEventTime();

    public abstract void onLoadError(int windowIndex, PeriodId mediaPeriodId, Exception error);
}
