// Declaration only: media3's AudioRendererEventListener.EventDispatcher (listener) under a name that happens to
// match a view binding, named by library code in MessageRunnable type 7.
package bindings;

public abstract class PlaylistDialogBinding {
    public Object listener;
}
