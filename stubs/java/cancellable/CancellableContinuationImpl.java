// Declaration only: kotlinx.coroutines' CancellableContinuationImpl, named by app.sync.SemaphoreContinuation.
package cancellable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import segments.Segment;
import segments.Symbol;

/**
 * Unlike kotlinx.coroutines' version, this abstract class implements no CancellableContinuation
 * interface.
 */
public abstract class CancellableContinuationImpl {
    public CoroutineContext context;
    public int resumeMode;

    public abstract void cancel(Object cause);

    public abstract void cancelSegment(Segment segment, int index);

    public abstract void completeResume(Object token);

    public abstract void resumeAndHandle(Object value, int resumeMode, ResumeHandler handler);

    public abstract Symbol tryResume(Object value, Function3 onCancellation);
}
