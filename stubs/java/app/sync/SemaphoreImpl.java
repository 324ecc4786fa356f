// Declaration only: kotlinx.coroutines' MutexImpl/SemaphoreImpl (newer than the served 1.6.4), named by library code in app/sync/*.
package app.sync;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SemaphoreImpl {
    public static AtomicReferenceFieldUpdater WAITER_UPDATER;

    public SemaphoreImpl(boolean locked) {
    }

    public void resume(Object owner) { throw new UnsupportedOperationException(); }
}
