package notify;

import java.util.List;

import com.tonyodev.fetch2.Download;

import download.listener.DownloadListenerDispatcher;

// Declaration only: Fetch2's ListenerCoordinator onStarted notify Runnable, named by code merged into DownloadListenerDispatcher.
public class BlocksNotifyTask implements Runnable {
    public BlocksNotifyTask(DownloadListenerDispatcher listener, Download download, List blocks, int totalBlocks) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
