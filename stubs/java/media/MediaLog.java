package media;

// Declaration only: media3's Log, named by library code merged into AdapterHost.
public abstract class MediaLog {
    public static void error(String tag, String message, Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}
