// Declaration only: datatransport's Priority, named by crash.transport.TransportReportSender.
package events;

public enum Priority {
    /**
     * Only HIGHEST here; datatransport's Priority also has DEFAULT and VERY_LOW.
     */
    HIGHEST
}
