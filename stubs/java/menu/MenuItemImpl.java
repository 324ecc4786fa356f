package menu;

// Declaration only: appcompat's MenuItemImpl, named by library code merged into EventAdapter.
public interface MenuItemImpl {
}
