package loader;

// Declaration only: Glide's ModelLoader, named by library code merged into AdapterHost.
public interface ModelLoader {
}
