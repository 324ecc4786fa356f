/*
 * A listener-event adapter bound to one player. invoke sends the player's current available
 * commands. onIterationFinished wraps the collected event flags in PlayerEvents for the listener's
 * onEvents.
 */
package app.player.internal;

import media.EventFlags;
import media.PlayerEvents;
import media.PlayerListener;
import util.IterationFinishedEvent;
import util.ListenerEvent;

public final class PendingState implements IterationFinishedEvent, ListenerEvent {

    public final PlayerImpl player;

    public PendingState(PlayerImpl player) {
        this.player = player;
    }

    /**
     * Reads the commands at delivery time, not when this object was built.
     */
    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).onAvailableCommandsChanged(this.player.availableCommands);
    }

    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        PlayerListener listener = (PlayerListener) obj;
        PlayerImpl owner = this.player;
        owner.getClass();
        listener.onEvents(new PlayerEvents(flags));
    }
}
