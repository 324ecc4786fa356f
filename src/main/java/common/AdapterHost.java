package common;

/**
 * Handed by a screen to its list adapters so that a row's click handler can reach the screen
 * (the playlist screens and the players).
 */
public final class AdapterHost<T> {
    /**
     * Set once at construction. Adapters read it to reach the screen.
     */
    public final T owner;

    public AdapterHost(T owner) {
        this.owner = owner;
    }
}
