// Declaration only: Crashlytics' ReportQueue (flushScheduledReportsIfAble), named by library code merged into app.download.task.TaskRunnable kind 3.
package reporting;

import model.ValueHolder;

public abstract class ReportSender {
    public ValueHolder transportHolder;
}
