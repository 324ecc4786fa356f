package app.sync;

import continuation.Continuation;

/**
 * Something that can suspend on a continuation and later be resumed with a value.
 */
public interface SemaphoreWaiter {
    Object park(Continuation continuation);
    void resume(Object value);
}
