package migration;

// Declaration only: Room's RoomOpenHelper.ValidationResult, named by Fetch2's Room code merged into ResultContract.
public class SchemaCheckResult {
    public SchemaCheckResult(boolean isValid, String expectedFoundMsg, int kind) {
    }
}
