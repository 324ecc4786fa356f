// Declaration only: Fetch2's Request, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in).
package requests;

import engine.Extras;

import java.util.Map;

public class DownloadRequest {
    public int group;
    public Map headers;
    public Object networkType;
    public Object priority;
    public Object enqueueAction;
    public long identifier;
    public String tag;
    public Extras extras;
    public int maxAttempts;

    /**
     * url and file are dropped; Fetch2's Request keeps both.
     */
    public DownloadRequest(String url, String file) {
    }
}
