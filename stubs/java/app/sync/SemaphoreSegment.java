// Declaration only: kotlinx.coroutines' SemaphoreSegment, named by library code in app/sync/*.
package app.sync;

public class SemaphoreSegment {
    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
    }
}
