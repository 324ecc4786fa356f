// Declaration only: media3's PlaylistTimeline (package-private; timelines = its child timelines), named by
// library code in MessageRunnable type 0.
package app.player.internal;

import media.MediaTimeline;

public abstract class CombinedTimeline extends MediaTimeline {
    public MediaTimeline[] timelines;
}
