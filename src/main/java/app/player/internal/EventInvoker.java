/*
 * Carries an int value to one listener callback chosen by an event type. The callback is a
 * playback-state change, a repeat-mode change, or a metrics-listener update of the discontinuity
 * reason.
 */
package app.player.internal;

import analytics.MetricsListener;
import analytics.PlaybackAnalyticsListener;
import media.PlaybackPosition;
import media.PlayerListener;
import util.ListenerEvent;

public final class EventInvoker implements ListenerEvent {
    public final int eventType;
    public final int value;

    /**
     * The arguments are swapped on storage: the first is the value and the second is the event
     * type. So new EventInvoker(3, 0) calls onPlaybackStateChanged(3).
     */
    public EventInvoker(int i, int i2) {
        this.eventType = i2;
        this.value = i;
    }

    /**
     * Always uses event type 2, the metrics branch. Only the reason int is kept; the listener and
     * positions are ignored.
     */
    public EventInvoker(PlaybackAnalyticsListener analyticsListener, int i, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        this.eventType = 2;
        this.value = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                PlayerListener listener = (PlayerListener) obj;
                listener.onPlaybackStateChanged(this.value);
                return;
            case 1:
                listener = (PlayerListener) obj;
                listener.onRepeatModeChanged(this.value);
                return;
            default:
                MetricsListener metricsListener = (MetricsListener) obj;
                metricsListener.getClass();
                // Reason 1 marks the listener as seeking, and nothing here clears that flag. Every
                // reason overwrites the stored one.
                if (this.value == 1) {
                    metricsListener.seeking = true;
                }
                metricsListener.discontinuityReason = this.value;
                return;
        }
    }
}
