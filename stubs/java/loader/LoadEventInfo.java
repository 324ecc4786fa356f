package loader;

// Declaration only: media3's Loader.Loadable, named by library code merged into EventAdapter.
public interface LoadEventInfo {
}
