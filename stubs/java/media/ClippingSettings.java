// Declaration only: media3's MediaItem.ClippingProperties (private constructor), named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package media;

import clipping.ClippingBuilder;

public class ClippingSettings {
    public ClippingSettings(ClippingBuilder builder) {
    }
}
