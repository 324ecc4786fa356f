package loader;

// Declaration only: Glide's ModelLoaderFactory, named by library code merged into TaggedDelegate.
public interface LoaderFactory {
    DataLoader createLoader(FactoryRegistry registry);
}
