// Declaration only: Fetch2's DownloadInfo, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in).
package model;

import engine.Extras;

import java.util.Map;

public abstract class Download {
    public String namespace;
    public int id;
    public String url;
    public String file;
    public int group;
    public Map headers;
    public Object networkType;
    public Object priority;
    public Object enqueueAction;
    public long identifier;
    public String tag;
    public Extras extras;
    public int maxAttempts;
}
