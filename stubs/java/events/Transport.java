// Declaration only: datatransport's Transport (schedule), named by crash.transport.TransportReportSender.
package events;

import callbacks.SendCallback;

public interface Transport {
    void send(TransportEvent event, SendCallback callback);
}
