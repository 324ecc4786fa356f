// Declaration only: media3's MediaItem.ClippingConfiguration.Builder (R8-merged by kind), named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package clipping;

public class ClippingBuilder {
    public ClippingBuilder(int kind) {
    }
}
