/*
 * Holds the shared NO_OWNER symbol and a factory that builds a SemaphoreImpl constructed with
 * false.
 */
package app.sync;

import segments.Symbol;

public abstract class SemaphoreUtils {
    public static final Symbol NO_OWNER = new Symbol("NO_OWNER", false, 0);
    public static SemaphoreImpl createSemaphore() {
        return new SemaphoreImpl(false);
    }
}
