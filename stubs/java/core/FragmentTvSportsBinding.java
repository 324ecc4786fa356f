// Declaration only: datatransport's Transport (schedule), named by crash.transport.TransportReportSender; not the app's view binding.
package core;

import callbacks.SendCallback;

import events.TransportEvent;

public interface FragmentTvSportsBinding {
    void send(TransportEvent event, SendCallback callback);
}
