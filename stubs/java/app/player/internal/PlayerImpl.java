// Declaration only: media3's ExoPlayerImpl (package-private), named by library code in MessageRunnable,
// MetricsSessionCreator, PendingState, SurfaceCallbacks and RunnableTask kinds 1, 22.
package app.player.internal;

import android.view.Surface;

import androidx.media3.common.Player;

import analytics.AnalyticsHub;
import media.TimelinePeriod;
import media.VideoDimensions;
import util.ListenerEvent;

/**
 * Abstract here, so it cannot be instantiated, unlike media3's concrete ExoPlayerImpl, which
 * implements every method declared below.
 */
public abstract class PlayerImpl {
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public PlaybackState playbackInfo;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public java.util.List mediaSourceHolders;
    public TimelinePeriod period;
    public VideoDimensions videoSize;
    public EventListeners listeners;
    public AnalyticsHub analytics;
    public Player.Commands availableCommands;
    public Surface ownedSurface;
    public boolean surfaceHolderActive;

    public abstract void updatePlaybackInfo(PlaybackState playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem);

    public abstract void setVideoSurface(Surface surface);

    public abstract void maybeNotifySurfaceSizeChanged(int width, int height);

    public abstract void updatePlayState(int playWhenReadyChangeReason, boolean playWhenReady);

    public abstract void setOutputSurface(Surface surface);

    // media3's ListenerSet of Player.Listener.
    public abstract static class EventListeners {
        public abstract void sendEvent(int eventFlag, ListenerEvent event);
    }
}
