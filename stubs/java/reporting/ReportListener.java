// Declaration only: Play services' TaskCompletionSource as Crashlytics' ReportQueue holds it, named by crash.transport.TransportReportSender.
package reporting;

public interface ReportListener {
}
