/*
 * Wraps a CancellableContinuationImpl as the waiter that SemaphoreImpl works with. Cancel, segment
 * cancellation, completion and context lookups go straight to the wrapped continuation. The two
 * resume paths add semaphore bookkeeping: they clear the semaphore's waiter slot through
 * WAITER_UPDATER and attach a cancellation callback built from the semaphore and this wrapper.
 */
package app.sync;

import kotlin.jvm.functions.Function3;

import cancellable.CancellableContinuation;
import cancellable.CancellableContinuationImpl;
import cancellable.ContinuationSupport;
import cancellable.ResumeHandler;

import actions.CancelAction;

import segments.Segment;
import segments.Symbol;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

public final class SemaphoreContinuation implements CancellableContinuation, ContinuationSupport {
    public final CancellableContinuationImpl continuation;
    public final SemaphoreImpl semaphore;


    public SemaphoreContinuation(SemaphoreImpl semaphoreImpl, CancellableContinuationImpl cancellableContinuationImpl) {
        this.semaphore = semaphoreImpl;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void cancel(Object obj) {
        this.continuation.cancel(obj);
    }

    @Override
    public final void cancelSegment(Segment segment, int i) {
        this.continuation.cancelSegment(segment, i);
    }

    @Override
    public final void completeResume(Object obj) {
        this.continuation.completeResume(obj);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.continuation.context;
    }

    @Override
    public final void resumeWith(Object obj, Function3 onCancellation) {
        // resumeWith ignores obj and always resumes with Unit, using the wrapped continuation's
        // own resume mode. The cancellation handler is a ResumeHandler around a CancelAction.
        Unit unit = Unit.INSTANCE;
        SemaphoreImpl.WAITER_UPDATER.set(this.semaphore, (Object) null);
        CancelAction cancelAction = new CancelAction(3, this.semaphore, this);
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        cancellableContinuationImpl.resumeAndHandle(unit, cancellableContinuationImpl.resumeMode, new ResumeHandler(0, cancelAction));
    }

    @Override
    public final Symbol tryResume(Object obj, Function3 onCancellation) {

        SemaphoreImpl semaphoreImpl = this.semaphore;
        SemaphoreCancelHandler semaphoreCancelHandler = new SemaphoreCancelHandler(semaphoreImpl, this);
        Symbol tryResume = this.continuation.tryResume(obj, semaphoreCancelHandler);
        // A non-null token means the resume was claimed, and only then is the waiter slot cleared.
        // On null the slot is left untouched and null goes back to the caller.
        if (tryResume != null) {
            SemaphoreImpl.WAITER_UPDATER.set(semaphoreImpl, (Object) null);
        }
        return tryResume;
    }
}
