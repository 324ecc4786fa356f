// Declaration only: Firebase datatransport's TransportContext, named by library code in
// app.player.internal.EventAndCallbackInvoker.
package transport;

public abstract class TransportTarget {
}
