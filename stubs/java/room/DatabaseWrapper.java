package room;

import database.SqlDatabase;

// Declaration only: Room's connection wrapper over a SupportSQLiteDatabase, named by Fetch2's Room code merged into ResultContract.
public class DatabaseWrapper {
    public DatabaseWrapper(SqlDatabase database) {
    }
}
