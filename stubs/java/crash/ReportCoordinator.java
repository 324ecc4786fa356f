package crash;

import java.util.concurrent.Executor;

import tasks.PendingTask;

// Declaration only: Crashlytics' SessionReportingCoordinator, named by code merged into ResultContract.
public interface ReportCoordinator {
    PendingTask sendReports(Executor executor, String sessionId);
}
