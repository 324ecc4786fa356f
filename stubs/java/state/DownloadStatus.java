package state;

// Declaration only: Fetch2's Reason (why a listener is notified), named by Fetch2's ListenerCoordinator code merged into DownloadListenerDispatcher.
public enum DownloadStatus {
    DOWNLOAD_ADDED,
    DOWNLOAD_QUEUED,
    DOWNLOAD_WAITING_ON_NETWORK,
    DOWNLOAD_STARTED,
    DOWNLOAD_PROGRESS_CHANGED,
    DOWNLOAD_BLOCK_UPDATED,
    DOWNLOAD_COMPLETED,
    /**
     * Fetch2's Reason also has values such as DOWNLOAD_PAUSED.
     */
    DOWNLOAD_ERROR
}
