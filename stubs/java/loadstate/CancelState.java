package loadstate;

// Declaration only: media3's SntpClient valueLock and isInitialized, named by library code merged into EventAdapter.
public abstract class CancelState {
    public static Object lock;
    public static boolean ready;
}
