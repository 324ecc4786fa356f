// Declaration only: media3's MediaSource.MediaPeriodId, named by library code in app.player.internal and
// app.download.task.
package source;

public abstract class Item {
    public Object periodUid;

    public abstract boolean isAd();
}
