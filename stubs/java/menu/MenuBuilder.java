package menu;

// Declaration only: appcompat's MenuBuilder, named by library code merged into EventAdapter.
public interface MenuBuilder {
}
