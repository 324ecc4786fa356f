package M3;

// Declaration only: Play services' RuntimeExecutionException, thrown by Firebase Messaging code merged into ActionHandler.
public class g_2 extends RuntimeException {
    /**
     * Drops cause, so getCause() gives null, unlike Play services.
     */
    public g_2(Throwable cause) {
    }
}
