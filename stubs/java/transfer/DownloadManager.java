// Declaration only: Fetch2's DownloadManagerImpl with its private members, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 6).
package transfer;

import listeners.Notifier;

import model.Download;
import model.ValueHolder;

import store.ListenerProvider;

import java.util.Map;

public abstract class DownloadManager {
    public Object lock;
    public Map activeDownloaders;
    public ValueHolder updaterRef;
    public ListenerProvider listenerProvider;
    public Tracker downloaderTracker;
    public Logger logger;
    public Scheduler scheduler;
    public Notifier notifier;

    public abstract FileDownloader newFileDownloader(Download download);

    public abstract void removeDownload(Download download);

    // Fetch2's DownloadManagerCoordinator (addFileDownloader).
    public abstract static class Tracker {
        public abstract void register(int id, FileDownloader downloader);
    }

    // Fetch2core's Logger.
    public abstract static class Logger {
        public abstract void debug(String message);

        public abstract void error(String message, Throwable throwable);
    }

    // Fetch2's PriorityListProcessor (resume).
    public abstract static class Scheduler {
        public abstract void resume();
    }
}
