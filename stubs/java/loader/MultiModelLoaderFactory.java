package loader;

// Declaration only: Glide's MultiModelLoaderFactory, named by library code merged into AdapterHost.
public interface MultiModelLoaderFactory {
}
