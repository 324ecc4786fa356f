// Declaration only: media3's VideoRendererEventListener, named by library code in app.player.internal.
package video;

public interface VideoListener {
}
