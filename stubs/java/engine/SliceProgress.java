// Declaration only: Fetch2's DownloadBlockInfo, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 7).
package engine;

public class SliceProgress {
    public int downloadId;
    public int position;
    public long downloadedBytes;
    public long startBytes;
    public long endBytes;

    public SliceProgress() {
    }
}
