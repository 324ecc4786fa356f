package load;

// Declaration only: Glide's Options, named by library code merged into TaggedDelegate.
public abstract class EncodeOptions {
}
