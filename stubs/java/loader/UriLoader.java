package loader;

// Declaration only: Glide's UriLoader, named by library code merged into AdapterHost.
public class UriLoader implements ModelLoader {
    public UriLoader(LocalUriFetcherFactory factory) {
    }
}
