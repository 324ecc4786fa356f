// Declaration only: datatransport's Event (AutoValue_Event), named by crash.transport.TransportReportSender.
package events;

public class TransportEvent {
    /**
     * Ignores its arguments; datatransport's Event keeps payload, priority and product data.
     */
    public TransportEvent(Object payload, Priority priority, Object productData) {
    }
}
