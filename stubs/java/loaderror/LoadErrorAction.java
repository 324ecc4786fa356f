package loaderror;

// Declaration only: media3's Loader.LoadErrorAction, named by library code merged into EventAdapter.
public interface LoadErrorAction {
}
