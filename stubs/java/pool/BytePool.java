package pool;

// Declaration only: Glide's ArrayPool, named by library code merged into TaggedDelegate.
public interface BytePool {
    Object get(int size, Class arrayClass);

    void put(Object array);
}
