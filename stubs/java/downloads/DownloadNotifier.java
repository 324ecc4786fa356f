package downloads;

// Declaration only: Fetch2's FetchDatabaseManagerWrapper update role, named by library code merged into ResultContract.
public interface DownloadNotifier {
    void notifyUpdated(DownloadRecord downloadInfo);
}
