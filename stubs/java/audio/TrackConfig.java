package audio;

// Declaration only: media3's AudioSink.AudioTrackConfig, named by library code merged into TaggedDelegate.
public abstract class TrackConfig {
}
