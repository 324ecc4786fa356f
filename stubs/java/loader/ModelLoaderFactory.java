package loader;

// Declaration only: Glide's ModelLoaderFactory, named by library code merged into AdapterHost.
public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
