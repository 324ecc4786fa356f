package audio;

// Declaration only: media3's AudioSink.AudioTrackConfig, named by library code merged into AdapterHost.
public abstract class AudioTrackConfig {
}
