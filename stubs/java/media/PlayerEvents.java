// Declaration only: media3's Player.Events, named by library code in app.player.internal.PendingState.
package media;

public final class PlayerEvents {
    public PlayerEvents(EventFlags flags) {
    }
}
