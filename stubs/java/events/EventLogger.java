// Declaration only: Firebase's AnalyticsConnector, named by library code in KeyedRunnable's default kind.
package events;

public interface EventLogger {
}
