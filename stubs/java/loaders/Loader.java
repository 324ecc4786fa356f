// Declaration only: Glide's ModelLoader, named by library code merged into app.components.FlagSource.
package loaders;

public interface Loader {
}
