/*
 * Delivers one boolean player change to a listener. The event type set at construction picks the
 * callback: 0 means the shuffle-mode change, and any other value means the loading-state change.
 * Both receive the same stored flag.
 */
package app.player.internal;

import media.PlayerListener;
import util.ListenerEvent;

public final class BooleanEventInvoker implements ListenerEvent {
    public final int eventType;
    public final boolean enabled;

    public BooleanEventInvoker(int i, boolean z) {
        this.eventType = i;
        this.enabled = z;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                ((PlayerListener) obj).onShuffleModeEnabledChanged(this.enabled);
                return;
            default:
                ((PlayerListener) obj).onIsLoadingChanged(this.enabled);
        }
    }
}
