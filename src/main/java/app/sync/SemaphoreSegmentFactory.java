/*
 * Exposes one shared two-argument function, INSTANCE, that creates a SemaphoreSegment with the
 * given numeric id linked to the previous segment. FunctionReferenceImpl keeps the
 * callable-reference metadata passed to the constructor.
 */
package app.sync;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SemaphoreSegmentFactory extends FunctionReferenceImpl implements Function2 {
    public static final SemaphoreSegmentFactory INSTANCE = new SemaphoreSegmentFactory(2, SemaphoreSegmentKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object id, Object previous) {
        // The id is widened to long. An id that is not a Number throws ClassCastException.
        long longValue = ((Number) id).longValue();
        SemaphoreSegment segment = (SemaphoreSegment) previous;
        int i = SemaphoreSegmentKt.SEGMENT_SIZE;
        return new SemaphoreSegment(longValue, segment, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
