// Declaration only: media3's Player.Listener as the ListenerSet.Event lambdas of ExoPlayerImpl call it,
// named by library code in app.player.internal.
package media;

import androidx.media3.common.Player;

public interface PlayerListener {
    void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

    void onIsLoadingChanged(boolean isLoading);

    void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition);

    void onPlaybackStateChanged(int playbackState);

    void onRepeatModeChanged(int repeatMode);

    void onAvailableCommandsChanged(Player.Commands availableCommands);

    void onEvents(PlayerEvents events);

    void onVideoSizeChanged(VideoDimensions videoSize);

    void onSurfaceSizeChanged(int width, int height);
}
