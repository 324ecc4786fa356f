/*
 * Acts as the cancellation callback that SemaphoreContinuation.tryResume passes to the wrapped
 * continuation. When invoked, it empties the semaphore's waiter slot and then resumes the
 * semaphore with null.
 */
package app.sync;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

public final class SemaphoreCancelHandler implements Function3 {
    public final SemaphoreImpl semaphore;
    public final SemaphoreContinuation waiter;


    public SemaphoreCancelHandler(SemaphoreImpl semaphore, SemaphoreContinuation semaphoreContinuation) {
        this.semaphore = semaphore;
        this.waiter = semaphoreContinuation;

    }

    @Override
    public final Object invoke(Object throwable, Object unitValue, Object coroutineContext) {
        // The three arguments are only cast; the outcome does not depend on their values.
        Throwable th = (Throwable) throwable;
        Unit unitInstance = (Unit) unitValue;
        CoroutineContext context = (CoroutineContext) coroutineContext;
        // The slot is emptied first, so it is already clear by the time resume runs.
        SemaphoreImpl.WAITER_UPDATER.set(this.semaphore, (Object) null);
        this.semaphore.resume(null);
        return Unit.INSTANCE;
    }
}
