package format;

// Declaration only: media3's TrackGroup, named by library code merged into TaggedDelegate.
public abstract class TrackSet {
}
