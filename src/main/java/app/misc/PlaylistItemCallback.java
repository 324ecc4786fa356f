/*
 * Callback receiving a chosen item's index, title, URL and a flag.
 */
package app.misc;

public interface PlaylistItemCallback {
    void onItemChosen(int index, String title, String url, boolean bypassSwitch);
}
