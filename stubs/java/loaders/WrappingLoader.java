// Declaration only: Glide's UrlLoader (R8-merged by kind), named by library code merged into app.components.FlagSource.
package loaders;

public class WrappingLoader implements Loader {
    public WrappingLoader(Loader wrapped, int kind) {
    }
}
