package storage;

// Declaration only: androidx.sqlite's SQLiteConnection, named by library code merged into EventAdapter.
public interface Database {
}
