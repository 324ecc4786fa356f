package app.home;

import java.util.List;

import media.AudioSettings;
import media.MediaEntry;
import media.MediaInfo;
import media.MediaTimeline;
import media.PlaybackError;
import media.PlaybackPosition;
import media.PlaybackSpeed;
import media.PlayerCommands;
import media.PlayerListener;
import media.PlayerState;
import media.TrackSet;
import media.VideoDimensions;

import subtitles.CueBatch;

import tasks.Job;

/**
 * Listens for player events on behalf of PlayerFragment; only errors and playback state changes
 * have an effect.
 */
public final class PlayerEventListener
    implements
        PlayerListener {
  public final PlayerFragment owner;

  public PlayerEventListener(PlayerFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void onCommandsChanged(PlayerCommands commands) {}

  @Override
  public final void onSkipSilenceChanged(boolean enabled) {}

  @Override
  public final void onSurfaceSizeChanged(
      int oldPosition, int newPosition) {}

  @Override
  public final void onPlayerErrorChanged(PlaybackError error) {}

  @Override
  public final void onShuffleModeChanged(boolean shuffleModeEnabled) {}

  @Override
  public final void onLoadingChanged(boolean loading) {}

  @Override
  public final void onAudioSessionIdChanged(int timelineChangeReason) {}

  /**
   * Any playback error closes the fragment and frees the player, so nothing is retried.
   */
  @Override
  public final void onPlayerError(PlaybackError error) { owner.release(); }

  @Override
  public final void onPositionReset(int positionDiscontinuityReason) {}

  @Override
  public final void onTracksChanged(TrackSet trackGroups) {}

  @Override
  public final void onCueBatch(CueBatch cueBatch) {}

  @Override
  public final void onTimelineChanged(MediaTimeline timeline) {}

  @Override
  public final void onAudioSettingsChanged(AudioSettings audioSettings) {}

  @Override
  public final void onMediaInfoChanged(MediaInfo
      mediaMetadata) {}

  @Override
  public final void onPositionDiscontinuity(
      int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {}

  @Override
  public final void onRepeatModeChanged(int repeatMode) {}

  @Override
  public final void onMediaEntryTransition(
      MediaEntry mediaItem, int reason) {}

  @Override
  public final void onIsPlayingChanged(boolean isPlaying) {}

  @Override
  public final void onRenderedFirstFrame() {}

  @Override
  public final void onCues(List cues) {}

  @Override
  public final void onVideoSizeChanged(VideoDimensions videoSize) {}

  @Override
  public final void onPlaybackSpeedChanged(PlaybackSpeed playbackParameters) {}

  @Override
  public final void onDeviceVolumeChanged(
      int mediaItemIndex, boolean playWhenReady) {}

  @Override
  public final void onPlayWhenReadyChanged(
      int playbackState, boolean playWhenReady) {}

  @Override
  public final void onVolumeChanged(float volume) {}

  @Override
  public final void onStateSnapshot(PlayerState playerInfo) {}

  @Override
  public final void onSuppressionReasonChanged(int playbackSuppressionReason) {}

  @Override
  public final void onPlaybackStateChanged(int newState) {
    PlayerFragment fragment = this.owner;
    // State 4 seeks to position 0 in item 5 and starts playing again.
    if (newState
        == 4) {
      fragment.player.seekInItem(5, 0L);
      fragment.player.play();
    } else if (newState
        == 2) {
      // State 2 drops every pending handler task, which stops the countdown posted for state 3.
      fragment.handler
          .removeCallbacksAndMessages(
              null);
    } else if (newState
            == 3
        && fragment.retriesLeft > 0) {
      Job runnable =
          new Job(13, fragment);
      // A delay of 0 still queues the job on the main looper instead of running it inline.
      fragment.handler
          .postDelayed(runnable, 0L);
    }
  }

}
