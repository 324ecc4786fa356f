// Declaration only: media3's MediaItem.DrmConfiguration (private constructor); app code uses androidx.media3.common.MediaItem.DrmConfiguration, named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package media;

import source.DrmConfigBuilder;

public class DrmSettings {
    public DrmSettings(DrmConfigBuilder builder) {
    }

    public DrmConfigBuilder buildUpon() { throw new UnsupportedOperationException(); }
}
