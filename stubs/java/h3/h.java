package h3;

// Declaration only: datatransport's SQLiteEventStore, named by library code merged into ActionHandler.
public abstract class h implements c_2, d_2 {
    public Clock v;
    public Config x;

    public abstract android.database.sqlite.SQLiteDatabase a();

    public abstract void v(int count, d3.c_2 reason, String transportName);

    public abstract Object h(Object function);

    /**
     * Throws in this stub; datatransport applies the function to the cursor, then closes it.
     */
    public static Object F(android.database.Cursor cursor, Object function) {
        throw new UnsupportedOperationException();
    }

    // Declaration only: datatransport's Clock.
    public abstract static class Clock {
        public abstract long h();
    }

    // Declaration only: datatransport's EventStoreConfig.
    public abstract static class Config {
        public long d;
    }
}
