// Declaration only: Fetch2's FileDownloader, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 6).
package transfer;

import listeners.DownloadDelegate;

public abstract class FileDownloader {
    public abstract void setDelegate(DownloadDelegate delegate);

    public abstract void run();
}
