// Declaration only: media3's Format.Builder, named by library code in app.player.internal.PlaybackInfoInvoker.
package media;

public abstract class MediaFormatBuilder {
    public int width;
    public int height;
}
