package loader;

// Declaration only: the Glide ModelLoader that ResourceLoader delegates to, named by library code merged into TaggedDelegate.
public abstract class UriTranslator {
    public static UriTranslator DEFAULT;
}
