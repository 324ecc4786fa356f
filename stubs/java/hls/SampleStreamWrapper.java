// Declaration only: media3-hls' HlsSampleStreamWrapper (callback), named by library code in MessageRunnable type 11.
package hls;

import app.animation.TaggedDelegate;

public abstract class SampleStreamWrapper {
    public TaggedDelegate callback;
}
