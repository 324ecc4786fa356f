// Declaration only: media3's MediaItem.LiveConfiguration.Builder, named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package mediaconfig;

public class LiveSettingsBuilder {
    public LiveSettingsBuilder() {
    }
}
