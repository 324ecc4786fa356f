/*
 * Callback for passing a fragment and a title string to a host, implemented by HomeCallbacks.
 */
package app.home;

import androidx.fragment.app.Fragment;

public interface ShowFragmentCallback {
    void showFragment(Fragment fragment, String arg);
}
