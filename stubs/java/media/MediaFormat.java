// Declaration only: media3's Format, named by library code in app.player.internal.
package media;

public final class MediaFormat {
    public int height;

    public MediaFormat(MediaFormatBuilder builder) {
    }

    public MediaFormatBuilder buildUpon() { throw new UnsupportedOperationException(); }
}
