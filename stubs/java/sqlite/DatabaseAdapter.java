package sqlite;

import storage.Database;

// Declaration only: androidx.sqlite's SupportSQLiteConnection, named by library code merged into EventAdapter.
public class DatabaseAdapter implements Database {
    public DatabaseAdapter(Object db) {
    }
}
