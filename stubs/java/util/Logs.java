package util;

// Declaration only: media3's Log, named by library code merged into TaggedDelegate.
public abstract class Logs {
    /**
     * Throws instead of logging as media3's Log.e does.
     */
    public static void error(String tag, String message, Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}
