// Declaration only: media3's MediaSource.MediaPeriodId, named by library code in KeyedRunnable kinds 0, 1, 2.
package source;

public abstract class PeriodId {
}
