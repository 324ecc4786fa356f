// Declaration only: media3-hls' HlsMediaPeriod (its DefaultHlsPlaylistTracker), named by library code in
// MessageRunnable type 11.
package hls;

import java.util.Map;

public abstract class HlsPeriod {
    public Tracker tracker;

    // media3-hls' DefaultHlsPlaylistTracker (playlistBundles).
    public abstract static class Tracker {
        public Map playlistBundles;
    }
}
