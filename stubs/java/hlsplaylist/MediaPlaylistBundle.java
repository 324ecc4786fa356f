// Declaration only: media3-hls' DefaultHlsPlaylistTracker.MediaPlaylistBundle (refresh = loadPlaylist,
// loadPending, loadImmediately = loadPlaylistImmediately), named by library code in MessageRunnable types 11, 12.
package hlsplaylist;

import android.net.Uri;

public abstract class MediaPlaylistBundle {
    public boolean loadPending;

    public abstract void refresh(boolean allowDeltaUpdates);

    public abstract void loadImmediately(Uri playlistRequestUri);
}
