package menu;

// Declaration only: appcompat's CascadingMenuPopup.CascadingMenuInfo, named by library code merged into EventAdapter.
public abstract class ItemEntry {
    public MenuBuilder owner;
}
