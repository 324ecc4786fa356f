// Declaration only: Fetch2's ParallelFileDownloaderImpl with its private members, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 7).
package transfer;

import listeners.DownloadDelegate;

import model.Download;
import model.ValueHolder;

import engine.ServerResponse;

import output.SliceOutput;

public abstract class SliceDownloader {
    public String tempDir;
    public Client client;
    public Object interruptMonitor;
    public boolean terminated;
    public boolean interrupted;
    public boolean unboundedLength;
    public Object lock;
    public SliceOutput output;
    public long downloadedBytes;
    public DownloadDelegate delegate;
    public Object progressContext;
    public DownloadManager.Logger logger;
    public Exception error;

    public abstract Download getDownload();

    public abstract void onSliceFinished();

    // Fetch2core's Downloader (the HTTP client).
    public abstract static class Client {
        public abstract ServerResponse execute(ValueHolder request, Object interruptMonitor);

        public abstract void onRequestStarted(ValueHolder request);

        public abstract void disconnect(ServerResponse response);
    }
}
