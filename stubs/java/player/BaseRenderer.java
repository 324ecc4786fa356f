package player;

// Declaration only: media3's BaseRenderer with its private lock and capabilities listener, named by library code merged into AdapterHost.
public abstract class BaseRenderer {
    public Object lock;
    public CapabilitiesListener capabilitiesListener;

    // RendererCapabilities.Listener.
    public interface CapabilitiesListener {
        void onRendererCapabilitiesChanged();
    }
}
