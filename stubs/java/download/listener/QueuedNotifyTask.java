package download.listener;

import com.tonyodev.fetch2.Download;

// Declaration only: Fetch2's ListenerCoordinator onQueued notify Runnable, named by code merged into DownloadListenerDispatcher.
public class QueuedNotifyTask implements Runnable {
    public QueuedNotifyTask(DownloadListenerDispatcher listener, Download download, boolean waitingOnNetwork) {
    }

    @Override
    public void run() {
        // Throws in this stub; the constructor also drops its arguments.
        throw new UnsupportedOperationException();
    }
}
