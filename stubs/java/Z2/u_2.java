package Z2;

// Declaration only: datatransport-cct's LogResponse, named by library code merged into ActionHandler.
public abstract class u_2 {
    public long a;

    /**
     * Throws; LogResponse parses the JSON.
     */
    public static u_2 a(java.io.Reader reader) {
        throw new UnsupportedOperationException();
    }
}
