package sqlitehelper;

// Declaration only: androidx.sqlite's SupportSQLiteOpenHelper, named by library code merged into EventAdapter.
public interface OpenHelper {
    Object getDatabase();
}
