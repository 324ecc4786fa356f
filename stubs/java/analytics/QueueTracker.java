// Declaration only: media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker (private), named by library
// code in KeyedRunnable kind 0 and MessageRunnable type 7.
package analytics;

import app.player.internal.PlayerCore;
import collect.FrozenList;
import media.MediaTimeline;
import source.PeriodId;
import timeline.TimelinePeriod;

public abstract class QueueTracker {
    public Object queue;
    public Object playingId;
    public Object readingId;
    public Object currentId;
    public Object period;
    public Object playingPeriod;

    public abstract void update(MediaTimeline timeline);

    /**
     * Throws; media3 computes the current period.
     */
    public static Object resolveCurrent(PlayerCore player, FrozenList queue, PeriodId playingId, TimelinePeriod period) { throw new UnsupportedOperationException(); }
}
