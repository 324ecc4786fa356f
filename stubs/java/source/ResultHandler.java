// Declaration only: the FetchImpl.enqueue result lambda's captures, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 8).
package source;

public abstract class ResultHandler {
    public Object errorCallback;
    public Object handlerHolder;
    public Object resultCallback;
}
