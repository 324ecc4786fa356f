package engine;

// Declaration only: Glide's EngineJobListener / EngineResource.ResourceListener, named by library code merged into AdapterHost.
public interface JobListener {
}
