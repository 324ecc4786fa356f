// Declaration only: Fetch2's Error, named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in).
package requests;

public enum ErrorCode {
    /**
     * Only NONE here; Fetch2's Error has many codes.
     */
    NONE
}
