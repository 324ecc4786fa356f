// Declaration only: kotlinx.coroutines' CancellableContinuation (1.9+ shape), named by app.sync.SemaphoreContinuation.
package cancellable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import segments.Symbol;

/**
 * Unlike kotlinx.coroutines' version, this interface extends no Continuation.
 */
public interface CancellableContinuation {
    void cancel(Object cause);

    void completeResume(Object token);

    CoroutineContext getContext();

    void resumeWith(Object value, Function3 onCancellation);

    Symbol tryResume(Object value, Function3 onCancellation);
}
