// Declaration only: media3's VideoSize, named by library code in app.player.internal.
package media;

public abstract class VideoDimensions {
    public int width;
    public int height;
}
