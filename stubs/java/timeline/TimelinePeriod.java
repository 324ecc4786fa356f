// Declaration only: media3's Timeline.Period, named by library code in KeyedRunnable kind 0.
package timeline;

public abstract class TimelinePeriod {
}
