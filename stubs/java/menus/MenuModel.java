package menus;

// Declaration only: appcompat's MenuBuilder, named by library code merged into ResultContract.
public interface MenuModel {
}
