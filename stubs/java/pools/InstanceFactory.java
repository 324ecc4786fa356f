// Declaration only: Glide's FactoryPools.Factory, named by library code merged into app.components.FlagSource.
package pools;

public interface InstanceFactory {
    Object create();
}
