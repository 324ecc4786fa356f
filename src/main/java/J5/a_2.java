package J5;

/**
 * Lets a screen shown over the main screen set the toolbar title (the main screen then hides its
 * bottom navigation). The name is the one MainMenuHandler uses.
 */
public interface a_2 {
    void showTitle(String title);
}
