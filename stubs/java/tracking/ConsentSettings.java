package tracking;

// Declaration only: Play services measurement's consent settings, named by library code merged into AdapterHost.
public abstract class ConsentSettings {
    public static ConsentStatus statusFromChar(char c) {
        throw new UnsupportedOperationException();
    }
}
