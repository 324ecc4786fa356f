package jobs;

// Declaration only: Glide's Engine.EngineJobFactory, named by library code merged into AdapterHost.
public abstract class JobFactory {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object sourceUnlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object resourceListener;
    public Object pool;
}
