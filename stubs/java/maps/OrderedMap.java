package maps;

// Declaration only: an access-ordered LinkedHashMap-like cache map (tag-8 AdapterHost target), named by library code merged into AdapterHost.
public class OrderedMap {
    public OrderedMap(int initialCapacity, float loadFactor, boolean accessOrder) {
    }
}
