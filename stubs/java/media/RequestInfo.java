// Declaration only: media3's MediaItem.RequestMetadata, named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package media;

public abstract class RequestInfo {
    public static RequestInfo EMPTY;
}
