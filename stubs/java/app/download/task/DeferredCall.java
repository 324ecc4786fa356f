// Declaration only: a FetchImpl Runnable lambda (R8-merged by kind; ENQUEUE_NOT_SUCCESSFUL), named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 8).
package app.download.task;

import api.ResultCallback;

public class DeferredCall implements Runnable {
    public DeferredCall(int kind, ResultCallback callback) {
    }

    @Override
    public void run() { throw new UnsupportedOperationException(); }
}
