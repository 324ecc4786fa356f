// Declaration only: an R8-merged holder (media3 BackgroundThreadStateHandler: value, listener; Fetch2
// Downloader.ServerRequest; Crashlytics transport holder: content), named by library code merged into app.download.task.TaskRunnable kinds 3, 7, 14.
package model;

public abstract class ValueHolder {
    public Object value;
    public Object listener;
    public Object content;
}
