// Declaration only: datatransport's TransportRuntime (uploader = its Uploader), named by library code merged into app.download.task.TaskRunnable kind 3.
package transport;

public abstract class TransportHub {
    public Uploader uploader;

    /**
     * Always throws here; datatransport returns the runtime once it is initialized.
     */
    public static TransportHub getInstance() { throw new UnsupportedOperationException(); }

    // datatransport's Uploader (logAndUpdateState).
    public abstract static class Uploader {
        public abstract void upload(SendContext context, int attemptNumber);
    }
}
