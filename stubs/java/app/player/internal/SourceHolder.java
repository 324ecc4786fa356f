// Declaration only: media3's ExoPlayerImpl.MediaSourceHolderSnapshot (private), named by library code in
// MessageRunnable type 0.
package app.player.internal;

import media.MediaTimeline;

public abstract class SourceHolder {
    public MediaTimeline timeline;
}
