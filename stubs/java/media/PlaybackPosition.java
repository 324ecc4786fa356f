// Declaration only: media3's Player.PositionInfo, named by library code in app.player.internal.
package media;

public abstract class PlaybackPosition {
}
