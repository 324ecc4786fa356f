package factories;

// Declaration only: Glide's FactoryPools.Factory, named by library code merged into AdapterHost.
public interface PoolFactory {
    Object create();
}
