// Declaration only: an R8-merged one-field holder (media3 DefaultVideoSink.FrameRendererImpl /
// VideoRendererEventListener.EventDispatcher), named by library code in app/download/task/*.
package events;

public class WebViewWrapper {
    public Object target;

    /**
     * Ignores its argument, so target stays null, unlike the library holder, which stores it.
     */
    public WebViewWrapper(Object target) {
    }
}
