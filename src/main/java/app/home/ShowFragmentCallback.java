package app.home;

/**
 * Lets a child fragment ask the home screen to show it and mark its menu entry.
 */
public interface ShowFragmentCallback {
    void showFragment(HomeFragment fragment, String arg);
}
