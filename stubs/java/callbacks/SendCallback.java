// Declaration only: the TransportScheduleCallback lambda of Crashlytics' ReportQueue, named by crash.transport.TransportReportSender.
package callbacks;

import crash.transport.TransportReportSender;

import reporting.ReportListener;

import reports.CrashReport;

public class SendCallback {
    public SendCallback(TransportReportSender sender, ReportListener listener, boolean sentEarly, CrashReport report) {
    }
}
