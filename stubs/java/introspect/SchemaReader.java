package introspect;

import room.DatabaseWrapper;
import schema.TableSchema;

// Declaration only: Room's TableInfo.read, named by Fetch2's Room code merged into ResultContract.
public abstract class SchemaReader {
    /**
     * Throws in this stub; Room's TableInfo.read returns the table's columns, keys and indices.
     */
    public static TableSchema readTable(DatabaseWrapper database, String tableName) {
        throw new UnsupportedOperationException();
    }
}
