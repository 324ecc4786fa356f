// Declaration only: Fetch2core's Downloader.Response, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 7).
package engine;

import java.io.InputStream;

public abstract class ServerResponse {
    public boolean successful;
    public InputStream stream;
}
