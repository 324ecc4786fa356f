package state;

// Declaration only: Fetch2's DownloadBlock, named by Fetch2's ListenerCoordinator code merged into DownloadListenerDispatcher.
public interface DownloadBlock {
}
