// Declaration only: datatransport's TransportContext, named by library code merged into app.download.task.TaskRunnable kind 3.
package transport;

import priority.SendPriority;

public abstract class SendContext {
    public abstract SendContext withPriority(SendPriority priority);
}
