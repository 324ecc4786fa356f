package notify;

import com.tonyodev.fetch2.Download;

import download.listener.DownloadListenerDispatcher;

// Declaration only: Fetch2's ListenerCoordinator main-thread notify Runnable, named by code merged into DownloadListenerDispatcher.
public class ListenerTask implements Runnable {
    public ListenerTask(DownloadListenerDispatcher listener, Download download, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
