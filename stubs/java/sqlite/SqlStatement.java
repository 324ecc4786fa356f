package sqlite;

// Declaration only: androidx.sqlite's SupportSQLiteProgram, named by Room code merged into ResultContract.
public interface SqlStatement {
    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);
}
