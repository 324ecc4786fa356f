package logging;

// Declaration only: Lottie's Logger, named by library code merged into TaggedDelegate.
public abstract class DebugLog {
    public static void trace() {
        throw new UnsupportedOperationException();
    }

    public static void warn(String message) {
        throw new UnsupportedOperationException();
    }
}
