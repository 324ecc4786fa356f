package database;

// Declaration only: androidx.sqlite's SupportSQLiteDatabase, named by Fetch2's Room code merged into ResultContract.
public interface SqlDatabase {
}
