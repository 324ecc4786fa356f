// Declaration only: media3's AnalyticsListener.EventTime, named by library code in app.player.internal.
package analytics;

public abstract class PlaybackAnalyticsListener {
}
