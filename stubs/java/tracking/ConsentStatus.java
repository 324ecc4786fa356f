package tracking;

// Declaration only: Play services measurement's consent status, named by library code merged into AdapterHost.
public enum ConsentStatus {
    UNINITIALIZED
}
