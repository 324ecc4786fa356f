// Declaration only: media3's PlaybackInfo (package-private), named by library code in MessageRunnable type 0.
package app.player.internal;

import media.MediaTimeline;
import source.Item;

public abstract class PlaybackState {
    public MediaTimeline timeline;
    public Item periodId;
    public long requestedContentPositionUs;
    public long positionUs;
}
