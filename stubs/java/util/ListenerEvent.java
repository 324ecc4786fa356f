// Declaration only: media3's ListenerSet.Event, named by library code in app.player.internal.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
