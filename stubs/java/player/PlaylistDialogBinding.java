package player;

// Declaration only: media3's AudioRendererEventListener.EventDispatcher, named by library code merged into TaggedDelegate.
public abstract class PlaylistDialogBinding {
    public Object handler;
}
