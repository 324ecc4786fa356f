/*
 * Contract for a waiter that suspends through park and is later resumed with a value.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public interface SemaphoreWaiter {
    Object park(Continuation continuation);
    void resume(Object value);
}
