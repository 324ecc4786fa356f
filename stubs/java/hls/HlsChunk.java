// Declaration only: media3-hls' HlsMediaChunk (playlistUrl), named by library code in MessageRunnable type 11.
package hls;

import android.net.Uri;

public abstract class HlsChunk {
    public Uri playlistUrl;
}
