package loader;

// Declaration only: an R8-merged Glide model-loader helper (kind-5 TaggedDelegate target), named by library code merged into TaggedDelegate.
public class LoaderCache {
    public LoaderCache(int kind) {
    }
}
