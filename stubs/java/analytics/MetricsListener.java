// Declaration only: media3's MediaMetricsListener with its private fields (session, isSeeking,
// discontinuityReason, pendingVideoFormat), named by library code in app.player.internal.
package analytics;

import android.content.Context;
import android.media.metrics.PlaybackSession;

public final class MetricsListener {
    public PlaybackSession session;
    public boolean seeking;
    public int discontinuityReason;
    public PendingFormat pendingVideoFormat;

    /**
     * Leaves session null; media3 keeps it.
     */
    public MetricsListener(Context context, PlaybackSession session) {
    }
}
