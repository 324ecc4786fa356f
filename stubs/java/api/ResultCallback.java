// Declaration only: Fetch2core's Func, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 8).
package api;

public interface ResultCallback {
}
