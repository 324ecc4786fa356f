package notify;

import com.tonyodev.fetch2.Download;

import registry.ListenerRegistry;

// Declaration only: Fetch2's ListenerCoordinator background status Runnable, named by code merged into DownloadListenerDispatcher.
public class StatusNotifyTask implements Runnable {
    public StatusNotifyTask(ListenerRegistry registry, Download download, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
