// Declaration only: Glide's MultiModelLoaderFactory, named by library code merged into app.components.FlagSource.
package loaders;

public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
