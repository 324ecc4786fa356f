package loader;

// Declaration only: Glide's UriLoader, named by library code merged into TaggedDelegate.
public class UriDataLoader implements DataLoader {
    public UriDataLoader(FetcherFactory factory) {
    }
}
