// Declaration only: Fetch2's FetchException (message, code), named by Fetch2's code merged into app.download.task.TaskRunnable (Fetch2 is not served; the app's downloads use the com.tonyodev.fetch2 stand-in) (kind 7).
package core;

public class CodedException extends RuntimeException {
    /**
     * Message and code are dropped, so getMessage() gives null here, unlike Fetch2's
     * FetchException, which keeps the message.
     */
    public CodedException(String message, int code) {
    }
}
