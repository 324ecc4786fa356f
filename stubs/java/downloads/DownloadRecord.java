package downloads;

// Declaration only: Fetch2's internal DownloadInfo, named by library code merged into ResultContract.
public interface DownloadRecord {
}
