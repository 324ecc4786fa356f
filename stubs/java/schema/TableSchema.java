package schema;

import java.util.Map;
import java.util.Set;

// Declaration only: Room's TableInfo, named by Fetch2's Room code merged into ResultContract.
public class TableSchema {
    /**
     * Arguments are dropped; Room's TableInfo keeps them.
     */
    public TableSchema(String name, Map columns, Set foreignKeys, Set indices) {
    }
}
