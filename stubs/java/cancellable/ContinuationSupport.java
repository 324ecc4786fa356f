// Declaration only: kotlinx.coroutines' Waiter (invokeOnCancellation(segment, index)), named by app.sync.SemaphoreContinuation.
package cancellable;

import segments.Segment;

public interface ContinuationSupport {
    void cancelSegment(Segment segment, int index);
}
