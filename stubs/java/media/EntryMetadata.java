// Declaration only: media3's MediaMetadata, named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package media;

public abstract class EntryMetadata {
    public static EntryMetadata EMPTY;
}
