// Declaration only: media3's MediaItem.DrmConfiguration.Builder with its private fields, named by library code in app.download.task.PlaybackHolder (R8-merged media3 MediaItem.Builder + DefaultVideoSink).
package source;

public class DrmConfigBuilder {
    public Object scheme;
    public Object licenseUri;

    public DrmConfigBuilder() {
    }
}
