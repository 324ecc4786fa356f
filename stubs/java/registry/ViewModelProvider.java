package registry;

import com.tonyodev.fetch2.Download;

import state.DownloadStatus;

// Declaration only: Fetch2's GroupInfoProvider, named by code merged into DownloadListenerDispatcher.
public interface ViewModelProvider {
    void updateGroup(int group, Download download, DownloadStatus reason);

    void postGroupUpdate(int group, Download download, DownloadStatus reason);
}
