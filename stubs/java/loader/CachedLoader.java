package loader;

// Declaration only: an R8-merged Glide ModelLoader, named by library code merged into TaggedDelegate.
public class CachedLoader implements DataLoader {
    public CachedLoader(int kind, LoaderCache cache) {
    }
}
