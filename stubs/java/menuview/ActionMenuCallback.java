package menuview;

// Declaration only: appcompat's MenuPresenter.Callback, named by library code merged into EventAdapter.
public interface ActionMenuCallback {
}
