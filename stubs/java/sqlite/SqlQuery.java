package sqlite;

// Declaration only: androidx.sqlite's SupportSQLiteQuery (getSql, bindTo), named by Room code merged into ResultContract.
public interface SqlQuery {
    String getUrl();

    void bindStatementArgs(SqlStatement statement);
}
