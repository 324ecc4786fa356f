// Declaration only: a Glide pooled object (created by FactoryPools.Factory), named by library code merged into app.components.FlagSource.
package tasks;

public class PooledItem {
    public PooledItem() {
    }
}
