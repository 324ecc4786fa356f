/*
 * Passes a stored width and height to a listener's surface-size callback, in the order given to
 * the constructor.
 */
package app.player.internal;

import media.PlayerListener;
import util.ListenerEvent;

public final class TwoIntEventInvoker implements ListenerEvent {
    public final int firstInt;
    public final int secondInt;

    public TwoIntEventInvoker(int i, int i2) {
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onSurfaceSizeChanged(this.firstInt, this.secondInt);
    }
}
