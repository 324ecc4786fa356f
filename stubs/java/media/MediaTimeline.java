// Declaration only: media3's Timeline, named by library code in app.player.internal.
package media;

public abstract class MediaTimeline {
    public abstract boolean isEmpty();

    public abstract TimelinePeriod getPeriodByUid(Object periodUid, TimelinePeriod period);
}
