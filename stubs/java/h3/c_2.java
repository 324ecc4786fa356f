package h3;

// Declaration only: a datatransport SQLiteEventStore-internal type that ActionHandler casts through.
public interface c_2 {
}
