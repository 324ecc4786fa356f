// Declaration only: media3's AudioRendererEventListener, named by library code in app.player.internal.
package audio;

public interface AudioListener {
}
