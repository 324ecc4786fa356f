// Declaration only: an R8-merged ListenerSet.Event lambda of media3's analytics (kind 4 = onAudioDisabled),
// named by library code in app.player.internal.MessageRunnable.
package analytics;

import util.ListenerEvent;

public final class IndexedEvent implements ListenerEvent {
    public IndexedEvent(int kind) {
    }

    @Override
    public void invoke(Object listener) { throw new UnsupportedOperationException(); }
}
