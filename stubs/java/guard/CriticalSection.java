// Declaration only: Firebase datatransport's SynchronizationGuard.CriticalSection, named by library code in
// app.player.internal.EventAndCallbackInvoker.
package guard;

public interface CriticalSection {
    Object execute();
}
