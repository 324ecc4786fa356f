// Declaration only: Crashlytics' OnDemandCounter, named by crash.transport.TransportReportSender.
package time;

public interface Clock {
}
