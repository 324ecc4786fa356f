package room;

// Declaration only: Room's RoomSQLiteQuery, named by library code merged into ResultContract.
public abstract class BoundQuery {
    public String sql;
    public int[] bindingTypes;
    public long[] longBindings;
    public double[] doubleBindings;
    public String[] stringBindings;
    public byte[][] blobBindings;
}
