package audio;

// Declaration only: media3's AudioRendererEventListener.EventDispatcher (its private handler and listener), named by
// library code merged into TaggedDelegate and MessageRunnable type 7.
public abstract class AudioEventDispatcher {
    public Object handler;
    public Object listener;
}
