package executor;

// Declaration only: Glide's GlideExecutor, named by library code merged into AdapterHost.
public interface TaskExecutor {
}
