// Declaration only: media3's FlagSet, named by library code in app.player.internal.PendingState.
package media;

public abstract class EventFlags {
}
