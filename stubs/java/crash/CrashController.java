package crash;

import tasks.PendingTask;

// Declaration only: Crashlytics' CrashlyticsController, named by code merged into ResultContract.
public abstract class CrashController {
    public ReportCoordinator reportCoordinator;
    public CrashWorker worker;

    public static PendingTask sendPendingEvents(CrashController controller) {
        throw new UnsupportedOperationException();
    }
}
