// Declaration only: media3's MediaItem (private constructor); app code uses androidx.media3.common.MediaItem, named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package media;

public class MediaEntry {
    public MediaEntry(String mediaId, ClippingSettings clipping, LocalSettings local, LiveSettings live, EntryMetadata metadata, RequestInfo request) {
    }
}
