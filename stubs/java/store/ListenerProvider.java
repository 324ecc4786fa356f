// Declaration only: Fetch2's ListenerCoordinator, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 6).
package store;

public abstract class ListenerProvider {
}
