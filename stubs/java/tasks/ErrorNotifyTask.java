package tasks;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;

import download.listener.DownloadListenerDispatcher;

// Declaration only: Fetch2's ListenerCoordinator onError notify Runnable, named by code merged into DownloadListenerDispatcher.
public class ErrorNotifyTask implements Runnable {
    public ErrorNotifyTask(DownloadListenerDispatcher listener, Download download, Error error, Exception exception, int kind) {
    }

    @Override
    public void run() {
        // Throws here; Fetch2's runnable hands the error to the listener.
        throw new UnsupportedOperationException();
    }
}
