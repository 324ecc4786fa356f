package pools;

// Declaration only: androidx.core's Pools.Pool, named by library code merged into AdapterHost.
public interface Pool {
}
