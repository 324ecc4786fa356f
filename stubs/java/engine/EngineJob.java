package engine;

import executor.TaskExecutor;
import pools.Pool;

// Declaration only: Glide's EngineJob, named by library code merged into AdapterHost.
public class EngineJob {
    /**
     * Ignores every argument; Glide's EngineJob keeps the executors, listeners and pool.
     */
    public EngineJob(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor,
            TaskExecutor animationExecutor, JobListener engineJobListener, JobListener resourceListener, Pool pool) {
    }
}
