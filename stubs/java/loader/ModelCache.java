package loader;

// Declaration only: Glide's ModelCache, named by library code merged into AdapterHost.
public class ModelCache {
    public ModelCache(long size) {
    }
}
