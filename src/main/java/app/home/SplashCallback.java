package app.home;

/**
 * Leaves the phone splash screen for the main screen.
 */
public interface SplashCallback {
    /**
     * The implementer replaces the splash with the main screen.
     */
    void openMainScreen();
}
