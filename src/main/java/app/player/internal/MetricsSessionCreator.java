/*
 * Creates a platform media metrics playback session, optionally registers it as an analytics
 * listener on the player, and records the session's log id with the player identity. run needs the
 * media_metrics system service; without it a warning is logged and nothing else changes.
 */
package app.player.internal;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

import analytics.AnalyticsHub;
import analytics.MetricsListener;
import analytics.PlayerIdentity;
import analytics.SessionIds;
import app.animation.TaggedDelegate;
import util.Checks;

public final class MetricsSessionCreator implements Runnable {
    public final Context context;
    /**
     * When true, the new metrics listener is added to the player's analytics listeners. Otherwise
     * only the session id is recorded.
     */
    public final boolean attachSession;
    public final PlayerImpl player;
    public final PlayerIdentity analyticsCollector;

    public MetricsSessionCreator(Context context, boolean z, PlayerImpl player, PlayerIdentity analyticsCollector) {
        this.context = context;
        this.attachSession = z;
        this.player = player;
        this.analyticsCollector = analyticsCollector;
    }

    @Override
    public final void run() {
        MetricsListener metricsListener;
        Context context = this.context;
        boolean z = this.attachSession;
        PlayerImpl player = this.player;
        PlayerIdentity collector = this.analyticsCollector;
        // MediaMetricsManager comes from the platform; a null service means no listener is built.
        MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
        if (mediaMetricsManager == null) {
            metricsListener = null;
        } else {
            metricsListener = new MetricsListener(context, mediaMetricsManager.createPlaybackSession());
        }
        if (metricsListener == null) {
            Checks.logWarning("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return;
        }
        if (z) {
            player.getClass();
            AnalyticsHub analytics = player.analytics;
            analytics.getClass();
            analytics.listeners.add(metricsListener);
        }
        LogSessionId sessionIdV34 = metricsListener.session.getSessionId();
        // The identity's lock makes the check and the store one step. The check requires the
        // holder to still carry the none id, so a second session for the same identity fails the
        // check instead of overwriting it.
        synchronized (collector) {
            TaggedDelegate logSessionIdV34IdHolder = collector.logSessionHolder;
            logSessionIdV34IdHolder.getClass();
            LogSessionId holderLogSessionId = (LogSessionId) logSessionIdV34IdHolder.target;
            LogSessionId logSessionIdNone = LogSessionId.LOG_SESSION_ID_NONE;
            boolean valid = SessionIds.isNone(holderLogSessionId);
            Checks.checkState(valid);
            logSessionIdV34IdHolder.target = sessionIdV34;
        }
    }
}
