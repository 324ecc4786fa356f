// Declaration only: media3's ProgressiveMediaPeriod (setSeekMap), named by library code in MessageRunnable type 23.
package source;

import extractor.SeekIndex;

public abstract class ProgressivePeriod {
    public abstract void applySeekMap(SeekIndex seekMap);
}
