// Declaration only: an R8 static host with Fetch2 helpers (w = getRequestForDownload, r = getDownloadedInfoFilePath), named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 7).
package android.support.v4.media.session;

import model.Download;
import model.ValueHolder;

public abstract class b_2 {
    /**
     * Both throw; Fetch2 builds these.
     */
    public static ValueHolder w(Download download, long rangeStart, long rangeEnd, String method, int segment, int kind) { throw new UnsupportedOperationException(); }

    public static String r(int downloadId, int position, String tempDir) { throw new UnsupportedOperationException(); }
}
