package media;

import source.TrackGroupList;

// Declaration only: media3's MergingMediaPeriod, named by library code merged into TaggedDelegate.
public abstract class MergedPeriod {
    public Callback callback;
    public int pendingCount;
    public SourcePeriod[] periods;
    public TrackGroupList trackGroups;

    // MediaPeriod.Callback.
    public interface Callback {
        void onLoadingRequested(MergedPeriod period);

        void onPrepared(MergedPeriod period);
    }
}
