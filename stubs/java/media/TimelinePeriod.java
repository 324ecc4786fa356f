// Declaration only: media3's Timeline.Period, named by library code in app.player.internal.MessageRunnable.
package media;

public abstract class TimelinePeriod {
    public long positionInWindowUs;
}
