// Declaration only: Crashlytics' CrashlyticsReportWithSessionId (session id, report), named by crash.transport.TransportReportSender.
package reports;

public abstract class CrashReport {
    public String reportId;
    public Object payload;
}
