package registry;

// Declaration only: Fetch2's ListenerCoordinator (its lock, listener maps and handlers), named by code merged into DownloadListenerDispatcher.
public abstract class ListenerRegistry {
    public Object lock;
    public Object listeners;
    public Object groupListeners;
    public Object observers;
    public Object groupProvider;
    public Object mainHandler;
    public Object backgroundHandler;
}
