// Declaration only: media3's Clock as DefaultVideoSink holds it, named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package util;

public interface TimeSource {
}
