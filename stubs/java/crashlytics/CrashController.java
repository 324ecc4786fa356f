package crashlytics;

import java.util.concurrent.Executor;

// Declaration only: Crashlytics' CrashlyticsController, named by Crashlytics code merged into TaggedDelegate.
public abstract class CrashController {
    public ReportManager reportManager;
    public Executors executors;
    public Completion completion;

    public static void prepare(CrashController controller) {
        throw new UnsupportedOperationException();
    }

    // SessionReportingCoordinator.
    public interface ReportManager {
        void sendReports(Executor executor, String sessionId);
    }

    // CrashlyticsWorkers.
    public abstract static class Executors {
        public Executor common;
    }

    // The TaskCompletionSource signalled once cached reports are handed over.
    public interface Completion {
        boolean trySetResult(Object result);
    }
}
