package r5;

// Declaration only: Firebase Messaging's WakeLockHolder, named by library code merged into ActionHandler.
public abstract class x_2 {
    public static void b(android.content.Intent intent) {
        throw new UnsupportedOperationException();
    }
}
