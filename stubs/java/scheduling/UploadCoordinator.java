// Declaration only: Firebase datatransport's Uploader (its WorkScheduler), named by library code in
// app.player.internal.EventAndCallbackInvoker.
package scheduling;

import transport.TransportTarget;

public abstract class UploadCoordinator {
    public WorkScheduler scheduler;

    // datatransport's WorkScheduler.
    public interface WorkScheduler {
        void schedule(TransportTarget transportContext, int attemptNumber, boolean force);
    }
}
