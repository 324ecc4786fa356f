// Declaration only: R8-merged statics of media3's Assertions (checkState, checkArgument) and Log (w, e),
// named by library code in app.player.internal and app.download.task.
package util;

public abstract class Checks {
    /**
     * Throws even on true; media3 throws only on false.
     */
    public static void checkState(boolean expression) { throw new UnsupportedOperationException(); }

    public static void checkArgument(boolean expression) { throw new UnsupportedOperationException(); }

    public static void logWarning(String tag, String message) { throw new UnsupportedOperationException(); }

    public static void logError(String tag, String message, Throwable throwable) { throw new UnsupportedOperationException(); }
}
