// Declaration only: Fetch2's DownloadManagerDelegate (FileDownloaderDelegate), named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kinds 6, 7).
package listeners;

import engine.SliceProgress;

import model.Download;

import store.ListenerProvider;

import updates.InfoUpdater;

public class DownloadDelegate {
    public DownloadDelegate(ListenerProvider provider, InfoUpdater updater) {
    }

    /**
     * Throws in this stub, and the constructor drops its arguments.
     */
    public void onProgress(Download download, SliceProgress progress, Object progressContext) { throw new UnsupportedOperationException(); }
}
