package listeners;

// Declaration only: an unidentified library listener interface (refresh), implemented by code merged into EventAdapter.
public interface Listener {
    void refresh();
}
