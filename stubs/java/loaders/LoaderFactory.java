// Declaration only: Glide's ModelLoaderFactory (build), named by library code merged into app.components.FlagSource.
package loaders;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
