package app.misc;

/**
 * Lets a screen shown over the main screen set the toolbar title (the main screen then hides its
 * bottom navigation).
 */
public interface ShowTitleCallback {
    /**
     * The main screen shows the title as given and hides its bottom navigation.
     */
    void showTitle(String title);
}
