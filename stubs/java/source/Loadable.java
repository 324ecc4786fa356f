package source;

// Declaration only: media3's SequenceableLoader, named by library code merged into TaggedDelegate.
public interface Loadable {
}
