// Declaration only: media3's VideoRendererEventListener.EventDispatcher (listener), named by library code in
// MessageRunnable type 28 and the default type.
package dispatch;

public abstract class VideoEventDispatcher {
    public Object listener;
}
