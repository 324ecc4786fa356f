package storage;

// Declaration only: androidx.sqlite's SQLiteDriver.open, implemented by library code merged into EventAdapter.
public interface FileOpener {
    Database openFile(String fileName);
}
