package crash;

// Declaration only: Crashlytics' writeToLog Runnable, named by code merged into EventAdapter.
public class BreadcrumbTask implements Runnable {
    public BreadcrumbTask(SessionController core, long timestamp, String message, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
