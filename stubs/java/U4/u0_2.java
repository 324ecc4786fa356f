package U4;

// Declaration only: datatransport's Logging, named by library code merged into ActionHandler.
public abstract class u0_2 {
    /**
     * All three throw; datatransport's Logging logs.
     */
    public static String m(String tag) {
        throw new UnsupportedOperationException();
    }

    public static void k(String tag, String message, Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static void j(String tag, String format, Object argument) {
        throw new UnsupportedOperationException();
    }
}
