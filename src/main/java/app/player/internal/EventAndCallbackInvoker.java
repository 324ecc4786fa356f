/*
 * Serves one of two roles, chosen by the constructor. As a listener event it reports a position
 * discontinuity with the stored reason and the old and new positions. As a critical section it
 * asks the coordinator's scheduler to schedule the target again with the attempt number raised by
 * one. The shared first and second fields hold whichever pair the constructor received, so each
 * instance works only in the role its constructor set up.
 */
package app.player.internal;

import guard.CriticalSection;
import media.PlaybackPosition;
import media.PlayerListener;
import scheduling.UploadCoordinator;
import transport.TransportTarget;
import util.ListenerEvent;

public final class EventAndCallbackInvoker implements ListenerEvent, CriticalSection {

    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The int is passed to listeners as the discontinuity reason.
     */
    public EventAndCallbackInvoker(int i, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        this.type = i;
        this.first = oldPosition;
        this.second = newPosition;
    }

    /**
     * The int is the current attempt count; execute schedules the count plus one, so 2 becomes 3.
     */
    public EventAndCallbackInvoker(UploadCoordinator coordinator, TransportTarget transportTarget, int i) {

        this.first = coordinator;
        this.second = transportTarget;
        this.type = i;
    }

    @Override
    public void invoke(Object obj) {
        PlayerListener listener = (PlayerListener) obj;
        listener.getClass();
        PlaybackPosition oldPosition = (PlaybackPosition) first;
        PlaybackPosition newPosition = (PlaybackPosition) second;
        listener.onPositionDiscontinuity(this.type, oldPosition, newPosition);
    }

    @Override
    public Object execute() {
        UploadCoordinator coordinator = (UploadCoordinator) this.first;
        TransportTarget transportTarget = (TransportTarget) this.second;
        // Reschedules with the next attempt number.
        int i = this.type + 1;
        coordinator.scheduler.schedule(transportTarget, i, false);
        return null;
    }
}
