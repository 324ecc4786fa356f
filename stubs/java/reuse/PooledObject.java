package reuse;

// Declaration only: Glide's DiskCacheWriteLocker.WriteLock, named by library code merged into AdapterHost.
public class PooledObject {
    public PooledObject() {
    }
}
