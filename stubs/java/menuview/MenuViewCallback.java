package menuview;

// Declaration only: appcompat's ActionMenuView.OnMenuItemClickListener, implemented by library code merged into EventAdapter.
public interface MenuViewCallback {
}
