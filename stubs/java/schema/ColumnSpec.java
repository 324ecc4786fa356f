package schema;

// Declaration only: Room's TableInfo.Column, named by Fetch2's Room code merged into ResultContract.
public class ColumnSpec {
    /**
     * Arguments are dropped; Room's TableInfo.Column keeps them.
     */
    public ColumnSpec(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
    }
}
