/*
 * Reacts to an ad ExoPlayer's events on behalf of its PlayerFragment. Only two callbacks act: a
 * playback error releases the fragment, and playback state changes loop the ad, clear the
 * fragment's handler queue, or post a Job to it while skipCountdown is above zero. The fragment's
 * release and onDestroy clear that same handler queue. Every other callback is empty.
 */
package app.home;

import java.util.List;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Timeline;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import androidx.media3.common.text.CueGroup;

import tasks.Job;

public final class PlayerEventListener
    implements
        Player.Listener {
  public final PlayerFragment owner;

  public PlayerEventListener(PlayerFragment fragment) {
    this.owner = fragment;
  }

  /**
   * Empty, like every callback here except onPlayerError and onPlaybackStateChanged, so command,
   * track, size, volume and metadata changes do nothing.
   */
  @Override
  public final void onAvailableCommandsChanged(Player.Commands commands) {}

  @Override
  public final void onSkipSilenceEnabledChanged(boolean enabled) {}

  @Override
  public final void onSurfaceSizeChanged(
      int width, int height) {}

  @Override
  public final void onPlayerErrorChanged(PlaybackException error) {}

  @Override
  public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

  @Override
  public final void onLoadingChanged(boolean loading) {}

  @Override
  public final void onAudioSessionIdChanged(int audioSessionId) {}

  /**
   * Any playback error ends the ad at once: release() frees the player, clears the handler,
   * resumes the host's content and removes the fragment.
   */
  @Override
  public final void onPlayerError(PlaybackException error) { owner.release(); }

  @Override
  public final void onPositionDiscontinuity(int positionDiscontinuityReason) {}

  @Override
  public final void onTracksChanged(Tracks tracks) {}

  @Override
  public final void onCues(CueGroup cueBatch) {}

  @Override
  public final void onTimelineChanged(Timeline timeline, int reason) {}

  @Override
  public final void onAudioAttributesChanged(AudioAttributes audioSettings) {}

  @Override
  public final void onMediaMetadataChanged(MediaMetadata
      mediaMetadata) {}

  @Override
  public final void onPositionDiscontinuity(
      PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

  @Override
  public final void onRepeatModeChanged(int repeatMode) {}

  @Override
  public final void onMediaItemTransition(
      MediaItem mediaItem, int reason) {}

  @Override
  public final void onIsPlayingChanged(boolean isPlaying) {}

  @Override
  public final void onRenderedFirstFrame() {}

  @Override
  public final void onCues(List cues) {}

  @Override
  public final void onVideoSizeChanged(VideoSize videoSize) {}

  @Override
  public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

  @Override
  public final void onDeviceVolumeChanged(
      int volume, boolean muted) {}

  @Override
  public final void onPlayWhenReadyChanged(
      boolean playWhenReady, int reason) {}

  @Override
  public final void onVolumeChanged(float volume) {}

  @Override
  public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

  /**
   * Each state picks at most one action; STATE_IDLE, and READY once skipCountdown is zero or less,
   * do nothing.
   */
  @Override
  public final void onPlaybackStateChanged(int newState) {
    PlayerFragment fragment = this.owner;
    // State 4 (ended) seeks back to position 0 and starts playing again.
    if (newState
        == Player.STATE_ENDED) {
      fragment.player.seekTo(0L);
      fragment.player.play();
    } else if (newState
        == Player.STATE_BUFFERING) {
      // Buffering removes every pending callback and message on the fragment's handler, so a Job
      // posted on an earlier READY does not run during the stall.
      fragment.handler
          .removeCallbacksAndMessages(
              null);
    } else if (newState
            == Player.STATE_READY
        && fragment.skipCountdown > 0) {
      // READY with skipCountdown above zero posts a new Job(13, fragment) to run on the main
      // looper as soon as possible; after buffering has cleared the queue, the next READY posts it
      // again.
      Job runnable =
          new Job(13, fragment);
      fragment.handler
          .postDelayed(runnable, 0L);
    }
  }

}
