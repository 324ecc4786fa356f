// Declaration only: media3's ExoPlayerImplInternal.PlaybackInfoUpdate, named by library code in
// MessageRunnable type 0.
package app.player.internal;

public abstract class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean hasPositionDiscontinuity;
    public int discontinuityReason;
    public Object playbackInfo;
}
