// Declaration only: media3's MediaItem.LiveConfiguration (private constructor), named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package media;

import mediaconfig.LiveSettingsBuilder;

public class LiveSettings {
    public LiveSettings(LiveSettingsBuilder builder) {
    }
}
