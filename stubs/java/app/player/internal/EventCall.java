// Declaration only: an R8-merged ListenerSet.Event lambda of media3's DefaultAnalyticsCollector (kind 27 =
// onPlayerReleased), named by library code in RunnableTask kind 3.
package app.player.internal;

import util.ListenerEvent;

public final class EventCall implements ListenerEvent {
    public EventCall(int kind) {
    }

    @Override
    public void invoke(Object listener) { throw new UnsupportedOperationException(); }
}
