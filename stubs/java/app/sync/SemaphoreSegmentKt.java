// Declaration only: kotlinx.coroutines' SemaphoreKt (createSegment, SEGMENT_SIZE), named by library code in app/sync/*.
package app.sync;

public abstract class SemaphoreSegmentKt {
    public static int SEGMENT_SIZE;
}
