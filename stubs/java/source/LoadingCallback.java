package source;

// Declaration only: media3's SequenceableLoader.Callback, named by library code merged into TaggedDelegate.
public interface LoadingCallback {
    void onContinueLoadingRequested(Loadable loadable);
}
