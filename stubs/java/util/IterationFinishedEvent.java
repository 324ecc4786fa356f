// Declaration only: media3's ListenerSet.IterationFinishedEvent, named by library code in
// app.player.internal.PendingState.
package util;

import media.EventFlags;

public interface IterationFinishedEvent {
    void onIterationFinished(Object listener, EventFlags eventFlags);
}
