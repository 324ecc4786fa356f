/*
 * Delivers a video size either to a player listener or to a metrics listener, selected by the
 * constructor used. The metrics branch fills in the missing dimensions of a pending video format.
 */
package app.player.internal;

import analytics.MetricsListener;
import analytics.PendingFormat;
import analytics.PlaybackAnalyticsListener;
import media.MediaFormat;
import media.MediaFormatBuilder;
import media.PlayerListener;
import media.VideoDimensions;
import util.ListenerEvent;

public final class PlaybackInfoInvoker implements ListenerEvent {
    public final int type;
    public final VideoDimensions mediaFormat;

    public PlaybackInfoInvoker(VideoDimensions videoSize) {
        this.type = 0;
        this.mediaFormat = videoSize;
    }

    /**
     * The analytics listener is not stored; this constructor only selects the metrics branch.
     */
    public PlaybackInfoInvoker(PlaybackAnalyticsListener analyticsListener, VideoDimensions videoSize) {
        this.type = 1;
        this.mediaFormat = videoSize;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((PlayerListener) obj).onVideoSizeChanged(this.mediaFormat);
                return;
            default:
                MetricsListener metricsListener = (MetricsListener) obj;
                PendingFormat itemState = metricsListener.pendingVideoFormat;
                VideoDimensions toByType = this.mediaFormat;
                // Example: a pending format with height -1 and a reported 1920x1080 size is
                // replaced by a copy with width 1920 and height 1080. The copy keeps its selection
                // reason and session id. Formats that already have a height are left as they are.
                if (itemState != null) {
                    MediaFormat format = (MediaFormat) itemState.format;
                    // A pending format without a height takes it from the reported size.
                    if (format.height == -1) {
                        MediaFormatBuilder n = format.buildUpon();
                        n.width = toByType.width;
                        n.height = toByType.height;
                        MediaFormat updatedFormat = new MediaFormat(n);
                        PendingFormat itemState2 = new PendingFormat(updatedFormat, itemState.selectionReason, (String) itemState.sessionId, 0);
                        metricsListener.pendingVideoFormat = itemState2;
                    }
                }
                int i = toByType.width;
        }
    }
}
